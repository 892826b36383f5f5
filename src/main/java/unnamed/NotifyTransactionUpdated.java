package unnamed;

/**
 * Delivers update completion to the callback on the main thread.
 */
class NotifyTransactionUpdated implements Runnable {

    final UpdateTransactionTask task;

    NotifyTransactionUpdated(UpdateTransactionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The callback field is read when this runs, not when the task was created.
        task.callback.onComplete();
    }
}
