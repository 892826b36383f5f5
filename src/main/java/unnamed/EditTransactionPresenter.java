/*
 * Saves an edited transaction by starting an UpdateTransactionTask and passes the task's
 * completion on to the view. The presenter is both the saver the view calls and the callback the
 * task calls back.
 */
package unnamed;

public class EditTransactionPresenter extends TaskHost implements TransactionSaver, TransactionSaver.TransactionSaveCallback {

    /**
     * Typed as the same callback interface this class implements, so onComplete here forwards to
     * this separate object.
     */
    private TransactionSaveCallback view;
    private TransactionRepository transactionManager;

    public EditTransactionPresenter(TaskRunner taskRunner, MainThreadPoster mainThreadPoster,
                                    TransactionSaveCallback transactionSave, TransactionRepository manager) {
        super(taskRunner, mainThreadPoster);
        this.view = transactionSave;
        this.transactionManager = manager;
    }

    @Override
    public void stop() {
    }

    @Override
    public void saveTransaction(Transaction transaction) {
        // Stored on a worker thread; the view hears of it in onComplete.
        new UpdateTransactionTask(taskRunner, mainThreadPoster, this, transactionManager, transaction).start();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }
}
