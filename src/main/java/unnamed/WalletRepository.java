/*
 * Wallet storage: lookup by id, listing, add, update and delete, plus getting and setting a
 * default wallet.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.List;
import java.util.UUID;

public interface WalletRepository {

    public Wallet getWallet(UUID walletId);

    public List<? extends Wallet> getWallets();

    public void addWallet(Wallet wallet);

    public Wallet getDefaultWallet();

    public void updateWallet(Wallet wallet);

    public void setDefaultWallet(Wallet wallet);

    public void deleteWallet(Wallet wallet);
}
