/*
 * Runnable posted to the main thread that passes the deleted transaction to the task's callback.
 */
package unnamed;

class NotifyTransactionDeleted implements Runnable {

    final DeleteTransactionTask task;
    final Transaction transaction;

    NotifyTransactionDeleted(DeleteTransactionTask task, Transaction transaction) {
        this.task = task;
        this.transaction = transaction;
    }

    @Override
    public void run() {
        task.callback.onTransactionDeleted(transaction);
    }
}
