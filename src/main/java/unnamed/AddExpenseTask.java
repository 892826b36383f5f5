/*
 * Background task that builds a transaction from the given date, amount, title and category,
 * stores it in the transaction repository, then posts NotifyExpenseAdded so the callback's
 * onComplete runs on the main thread.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.math.BigDecimal;
import java.util.Date;

public class AddExpenseTask extends BaseTask implements AddExpense {

	private TransactionRepository repository;
	/**
	 * Package-private so NotifyExpenseAdded can reach the callback.
	 */
	AddExpense.AddExpenseCallback callback;
	private Date date;
	private BigDecimal amount;
	private String title;
	private Category category;

	public AddExpenseTask(TaskRunner runner, MainThreadPoster mainThread, AddExpenseCallback callback,
			TransactionRepository repository, Date date, BigDecimal amount, String title, Category category) {
		super(runner, mainThread);
		this.callback = callback;
		this.repository = repository;
		this.date = date;
		this.amount = amount;
		this.title = title;
		this.category = category;
	}

	@Override
	public void doWork() {
		Transaction t = repository.createTransaction(date, amount, title, category);
		repository.addTransaction(t);
		mainThread.post(new NotifyExpenseAdded(this));
	}
}
