/*
 * Task that loads wallets and hands the list to its callback.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.List;

public interface GetWallets extends Task {

    public interface GetWalletsCallback {

        void onWalletsLoaded(List<Wallet> wallets);
    }
}
