/*
 * Turns a request to record a transaction into an AddExpenseTask that runs on the task runner and
 * main-thread poster inherited from TaskHost. This presenter is the task's callback, so the task's
 * completion reaches the view only through onComplete here.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.math.BigDecimal;
import java.util.Date;

public class AddTransactionPresenter extends TaskHost implements AddExpense.AddExpenseCallback, UpdateExpense {

    private TransactionRepository transactionManager;

    private UpdateExpenseCallback view;


    public AddTransactionPresenter(
            TaskRunner taskRunner,
            MainThreadPoster mainThreadPoster,
            UpdateExpenseCallback callback,
            TransactionRepository transactionManager) {

        super(taskRunner, mainThreadPoster);

        this.view = callback;
        this.transactionManager = transactionManager;
    }

    @Override
    public void stop() {
    }

    @Override
    public void update(Date date, BigDecimal amount, String text, Category category) {
        // Each call starts a separate task, and the date, amount, text and category go to the task
        // unchanged.
        AddExpenseTask task = new AddExpenseTask(taskRunner, mainThreadPoster, this, transactionManager, date, amount, text, category);
        task.start();
    }

    //region /* CALLBACK */
    @Override
    public void onComplete() {
        view.onComplete();
    }
    //endregion
}
