package unnamed;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Loads every transaction in the calendar month of the given date, newest first.
 */
public class GetTransactionsTask extends BaseTask implements GetTransactions {

    private TransactionRepository repository;
    private Date date;
    GetTransactions.GetTransactionsCallback callback;

    private Comparator<Transaction> comparator = new DateComparator();

    public GetTransactionsTask(TaskRunner runner, MainThreadPoster mainThread, TransactionRepository repository, Date date, GetTransactionsCallback callback) {
        super(runner, mainThread);
        // The date is not checked here; a null date fails later, inside doWork.
        if (repository == null || callback == null) {
            throw new IllegalArgumentException("Arguments can't be null!");
        }

        this.date = date;
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void doWork() {
        /**
         * We create date ranges based on the set month from the given date and load transactions
         * with in those ranges.
         */
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.stripTime(date));
        // The first and last day of the month of date. Example: for 15 March the range is 1 March
        // 00:00 to 31 March 23:59:59.999.
        start.set(Calendar.DATE, start.getActualMinimum(Calendar.DATE));

        Calendar end = Calendar.getInstance();
        end.setTime(DateUtils.stripTime(date));
        // The end is the last millisecond of the last day, so that whole day is included.
        end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
        end.add(Calendar.DATE, 1);
        end.add(Calendar.MILLISECOND, -1);

        // A null wallet asks for transactions from every wallet.
        List transactions = repository.getTransactions(start.getTime(), end.getTime(), null);
        // Sorts in place, so the repository must return a modifiable list.
        Collections.sort(transactions, comparator);

        mainThread.post(new NotifyTransactionsLoaded(this, transactions));
    }
}
