/*
 * Base class keeping a task runner and main-thread poster for subclasses.
 */
package unnamed;

public abstract class TaskHost {

    protected MainThreadPoster mainThreadPoster;
    protected TaskRunner taskRunner;

    public TaskHost(TaskRunner runner, MainThreadPoster mainThread) {
        this.taskRunner = runner;
        this.mainThreadPoster = mainThread;
    }
}
