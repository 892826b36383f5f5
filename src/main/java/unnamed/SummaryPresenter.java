/*
 * Loads the transactions for one fixed date, groups them into per-date summaries and shows them.
 * It also deletes transactions by id, each through a task on the inherited runner. One stopped
 * flag gates both callbacks: loadSummary clears it, stop sets it, and while it is set neither
 * summaries nor deleted transactions reach the view. Deletes do not clear the flag, so a delete
 * after stop stays silent until the next load.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SummaryPresenter extends TaskHost implements DeleteTransaction.DeleteTransactionCallback, GetTransactions.GetTransactionsCallback, SummaryView {

    private SummaryView.SummaryActions view;
    private TransactionRepository transactionManager;

    // Parameters
    private Date date;
    private boolean stopped;

    public SummaryPresenter(TaskRunner taskRunner,
                            MainThreadPoster mainThreadPoster,
                            SummaryView.SummaryActions view,
                            TransactionRepository transactionManager,
                            Date date) {

        super(taskRunner, mainThreadPoster);

        this.view = view;
        // Set once here; every loadSummary call queries this same date.
        this.date = date;
        this.transactionManager = transactionManager;
    }

    @Override
    public void onTransactionsLoaded(List<Transaction> transactions) {
        // Grouping runs even when stopped; only the view call is skipped.
        List<TransactionSummary> summaries = TransactionGrouper.groupByDate(transactions);
        if (!stopped) view.showSummaries(summaries);
    }

    @Override
    public void stop() {
        // Results of loads and deletes still under way are dropped until the next load.
        stopped = true;
    }


    public void loadSummary() {
        stopped = false;
        GetTransactionsTask task = new GetTransactionsTask(taskRunner, mainThreadPoster, transactionManager, date, this);
        task.start();
    }

    /**
     * Starts a DeleteTransactionTask for the id.
     */
    public void deleteTransaction(UUID id) {
        DeleteTransactionTask task = new DeleteTransactionTask(taskRunner, mainThreadPoster, this, id, transactionManager);
        task.start();
    }
    
    
    //region /* CALLBACKS */
    @Override
    public void onTransactionDeleted(Transaction transaction) {
        // The view gets the deleted transaction itself, not a reloaded summary.
        if (!stopped) view.showTransaction(transaction);
    }
    //endregion
}
