/*
 * Runnable posted to the main thread that passes the month's sorted transactions to the task's
 * callback.
 */
package unnamed;

import java.util.List;

class NotifyTransactionsLoaded implements Runnable {

    final GetTransactionsTask task;
    final List transactions;

    NotifyTransactionsLoaded(GetTransactionsTask task, List transactions) {
        this.task = task;
        this.transactions = transactions;
    }

    @Override
    public void run() {
        task.callback.onTransactionsLoaded(transactions);
    }
}
