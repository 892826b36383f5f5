package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.util.List;

/**
 * Presenter that loads wallets and picks the default one for the wallet list screen.
 */
public class WalletListPresenter extends TaskHost implements GetWallets.GetWalletsCallback, WalletView {

    private WalletView.WalletActions view;
    private WalletRepository walletRepository;
    private boolean stopped;

    public WalletListPresenter(TaskRunner taskRunner, MainThreadPoster mainThreadPoster, WalletView.WalletActions view, WalletRepository walletRepository) {
        super(taskRunner, mainThreadPoster);
        this.view = view;
        this.walletRepository = walletRepository;
    }
    
    @Override
    public void stop() {
        // Results of loads still under way are dropped until the next load.
        stopped = true;
    }

    @Override
    public void onWalletsLoaded(List<Wallet> result) {
        if (!stopped) view.showWallets(result);
    }
    
    /**
     * Each call starts a fresh GetWalletsTask, and its result arrives in onWalletsLoaded.
     */
    public void loadWallets() {
        stopped = false;
        GetWalletsTask task = new GetWalletsTask(taskRunner, mainThreadPoster, this, walletRepository);
        task.start();
    }
    
    @Override
    public void setDefaultWallet(Wallet wallet) {
        // Saves synchronously on the calling thread and does not reload; the screen reopens on the
        // new default wallet.
        walletRepository.setDefaultWallet(wallet);
    }
}
