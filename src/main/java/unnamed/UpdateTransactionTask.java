/*
 * Writes one changed transaction through the repository on the task runner, then posts a
 * NotifyTransactionUpdated to the main-thread poster so the callback hears of completion on that
 * thread.
 */
package unnamed;

/**
 * Stores the changed fields of an existing transaction and reports when done.
 */
public class UpdateTransactionTask extends BaseTask {

    /**
     * Package-visible so NotifyTransactionUpdated can read it and call onComplete.
     */
    TransactionSaver.TransactionSaveCallback callback;
    private TransactionRepository repository;
    private Transaction transaction;

    public UpdateTransactionTask(TaskRunner runner, MainThreadPoster mainThread, TransactionSaver.TransactionSaveCallback callback, TransactionRepository repository, Transaction transaction) {
        super(runner, mainThread);
        this.callback = callback;
        this.repository = repository;
        this.transaction = transaction;
    }

    @Override
    public void doWork() {
        repository.updateTransaction(transaction);
        // Posted only after updateTransaction returns, so the callback never fires if the write
        // throws.
        mainThread.post(new NotifyTransactionUpdated(this));
    }
}
