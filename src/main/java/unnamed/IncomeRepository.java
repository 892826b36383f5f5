/*
 * Income storage: lookup by id, a query by date range and wallet that yields Transaction subtypes,
 * and add, update and delete.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface IncomeRepository {

    public Income getIncome(UUID incomeId);

    public List<? extends Transaction> getIncomes(Date startDate, Date endDate, Wallet wallet);

    public void addIncome(Income income);

    public void updateIncome(Income income);

    public void deleteIncome(Income income);
}
