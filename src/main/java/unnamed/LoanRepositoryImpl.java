/*
 * Looks up single loans by id through the DatabaseHelper's loan DAO; this class offers no other
 * loan access.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zenvavio.quickfin.domain.model.Loan;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.util.UUID;

public class LoanRepositoryImpl implements LoanRepository {

    RuntimeExceptionDao<Loan, UUID> loanDao;

    public LoanRepositoryImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        loanDao = dbHelper.getLoanDao();
    }

    @Override
    public Loan getLoan(UUID id) {
        // Returns null when no loan has the id, which lets TransactionManager go on to the next
        // repository.
        return loanDao.queryForId(id);
    }
}
