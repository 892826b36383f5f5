package unnamed;

import java.util.List;

/**
 * Defines a task for retrieving {@link Transaction} objects between specific dates.
 */
public interface GetTransactions extends Task {

    /**
     * Implementors should implement this callback to be notified when tasks are done.
     */
    public interface GetTransactionsCallback {

        /**
         * Called on the main thread with the loaded list, newest dates first.
         */
        void onTransactionsLoaded(List<Transaction> transactions);
    }
}
