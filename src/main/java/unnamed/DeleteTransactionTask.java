/*
 * Background task that looks up a transaction by id, deletes it from the repository, and posts
 * NotifyTransactionDeleted so the callback receives that same object on the main thread.
 */
package unnamed;

import java.util.UUID;

public class DeleteTransactionTask extends BaseTask implements DeleteTransaction {

    DeleteTransaction.DeleteTransactionCallback callback;
    private UUID id;
    private TransactionRepository repository;

    public DeleteTransactionTask(TaskRunner runner, MainThreadPoster mainThread, DeleteTransactionCallback callback, UUID id, TransactionRepository repository) {
        super(runner, mainThread);
        this.id = id;
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void doWork() {
        // The lookup is needed because deleteTransaction takes the object, not the id.
        Transaction transaction = repository.getTransaction(id);
        repository.deleteTransaction(transaction);
        mainThread.post(new NotifyTransactionDeleted(this, transaction));
    }
}
