/*
 * Presenter contract for the wallet list: load wallets, set the default and stop, with
 * WalletActions naming what the presenter and adapter may ask of the screen.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.List;

public interface WalletView extends Stoppable {

    void setDefaultWallet(Wallet wallet);

    void loadWallets();
    
    interface WalletActions {
        void openWallet(Wallet wallet);

        void showWallets(List<Wallet> wallets);

        void editWallet(Wallet wallet);

        void deleteWallet(Wallet wallet);
    }
}
