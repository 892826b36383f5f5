package unnamed;

/**
 * Base for objects that hold a task runner and a main-thread poster for their tasks.
 */
public abstract class TaskHost {

    protected MainThreadPoster mainThread;
    protected TaskRunner runner;

    public TaskHost(TaskRunner runner, MainThreadPoster mainThread) {
        this.runner = runner;
        this.mainThread = mainThread;
    }
}
