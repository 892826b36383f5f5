package unnamed;

public class EditTransactionPresenter extends TaskHost implements TransactionSaver {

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
        // Runs on the caller's thread and never notifies the view, unlike the other presenters,
        // which use tasks.
        transactionManager.updateTransaction(transaction);
    }
}
