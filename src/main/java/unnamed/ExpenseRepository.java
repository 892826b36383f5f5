/*
 * Expense storage: lookup by id, a query by date range and wallet that yields Transaction
 * subtypes, and add, update and delete.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface ExpenseRepository {

    public Expense getExpense(UUID expenseId);

    public List<? extends Transaction> getExpenses(Date startDate, Date endDate, Wallet wallet);

    public void addExpense(Expense expense);

    public void updateExpense(Expense expense);

    public void deleteExpense(Expense expense);
}
