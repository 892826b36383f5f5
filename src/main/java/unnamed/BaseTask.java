package unnamed;

/**
 * A base task class.
 * <p>
 * {@link BaseTask#start()} hands the task to the {@link TaskRunner}, which calls
 * {@link BaseTask#doWork()} and then {@link BaseTask#reset()}. Implementations of
 * {@link BaseTask#doWork()} post their results to the callback through
 * {@link MainThreadPoster#post(Runnable)}.
 */
public abstract class BaseTask implements Task {

    /**
     * Set by start and cleared by reset. Both flags are volatile because they are written on the
     * caller's thread and on a worker thread.
     */
    protected volatile boolean running;
    /**
     * Only reset writes this field here; nothing shown reads it.
     */
    protected volatile boolean cancelled;
    protected MainThreadPoster mainThread;
    protected TaskRunner runner;

    public BaseTask(TaskRunner runner, MainThreadPoster mainThread) {
        this.runner = runner;
        this.mainThread = mainThread;
    }

    /**
     * Resets the task's state after it has run.
     */
    public void reset() {
        running = false;
        cancelled = false;
    }

    /**
     * Actual implementations of the task are encapsulated here. This method should be run on a thread
     * runner.
     */
    public abstract void doWork();

    @Override
    public void start() {
        // The flag is set before the task is handed over, so the worker never sees a stale false.
        running = true;
        runner.execute(this);
    }
}
