/*
 * Stoppable operation that updates a wallet's name and initial balance, reporting completion.
 */
package unnamed;

import java.math.BigDecimal;

public interface UpdateWallet extends Stoppable{

    void update(String name, BigDecimal initialBalance);

    public interface UpdateWalletCallback {

        void onComplete();
    }
}
