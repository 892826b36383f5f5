/*
 * Stoppable operation that updates an expense's date, amount, title and category, reporting
 * completion.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.math.BigDecimal;
import java.util.Date;

public interface UpdateExpense extends Stoppable{

	void update(Date date, BigDecimal amount, String title, Category category);

	public interface UpdateExpenseCallback {

		void onComplete();
	}
}
