/*
 * Looks up a single loan by its id.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Loan;

import java.util.UUID;

public interface LoanRepository {

    public Loan getLoan(UUID loanId);
}
