package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zenvavio.quickfin.domain.model.Loan;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.util.UUID;

/**
 * Read-only loan lookups by id.
 */
public class LoanRepository2 implements LoanRepository {

    RuntimeExceptionDao<Loan, UUID> loanDao;

    public LoanRepository2(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        loanDao = dbHelper.getLoanDao();
    }

    @Override
    public Loan getLoan(UUID id) {
        // Returns null when the id is unknown.
        return loanDao.queryForId(id);
    }
}
