/*
 * Task that adds an expense; its callback only signals completion.
 */
package unnamed;

public interface AddExpense extends Task {

	public interface AddExpenseCallback {

		void onComplete();
	}
}
