/*
 * Looks up a single payment by its id.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Payment;

import java.util.UUID;

public interface PaymentRepository {

    public Payment getPayment(UUID paymentId);
}
