/*
 * Stoppable saver of a wallet, whose callback only reports completion.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

public interface WalletSaver extends Stoppable{

    void saveWallet(Wallet wallet);

    public interface WalletSaveCallback {

        void onComplete();
    }
}
