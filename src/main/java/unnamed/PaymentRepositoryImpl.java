/*
 * Looks up single payments by id through the payment DAO from the shared DatabaseHelper.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zenvavio.quickfin.domain.model.Payment;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.util.UUID;

public class PaymentRepositoryImpl implements PaymentRepository {

    private RuntimeExceptionDao<Payment, UUID> paymentDao;

    public PaymentRepositoryImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        paymentDao = dbHelper.getPaymentDao();
    }

    @Override
    public Payment getPayment(UUID id) {
        // Null when no payment has this id, so callers can fall through to other lookups.
        return paymentDao.queryForId(id);
    }
}
