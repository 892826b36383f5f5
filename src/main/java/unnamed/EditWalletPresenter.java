/*
 * Handles a save request by starting an ArchiveWalletTask with the wallet, not a plain update
 * task, and passes the task's completion to the view.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

public class EditWalletPresenter extends TaskHost implements WalletSaver, ArchiveWallet.ArchiveWalletCallback {

    private WalletSaveCallback view;

    private WalletRepository walletRepository;

    public EditWalletPresenter(TaskRunner taskRunner, MainThreadPoster mainThreadPoster, WalletSaveCallback callback, WalletRepository walletRepository) {
        super(taskRunner, mainThreadPoster);
        view = callback;
        this.walletRepository = walletRepository;
    }

    @Override
    public void stop() {
    }

    
    @Override
    public void saveWallet(Wallet wallet) {
        // The view hears of the result only through onComplete below.
        new ArchiveWalletTask(taskRunner, mainThreadPoster, this, walletRepository, wallet).start();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }
}
