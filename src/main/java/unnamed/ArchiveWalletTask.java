/*
 * Background task that writes the given wallet back through updateWallet, then posts
 * NotifyWalletArchived so the callback's onComplete runs on the main thread; the task itself
 * changes no wallet field.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

public class ArchiveWalletTask extends BaseTask implements ArchiveWallet {

    /**
     * Package-private so NotifyWalletArchived can reach it.
     */
    ArchiveWallet.ArchiveWalletCallback callback;
    private WalletRepository repository;
    private Wallet wallet;

    public ArchiveWalletTask(TaskRunner runner, MainThreadPoster mainThread, ArchiveWalletCallback callback, WalletRepository walletRepository, Wallet wallet) {
        super(runner, mainThread);
        this.wallet = wallet;
        this.callback = callback;
        this.repository = walletRepository;
    }

    @Override
    public void doWork() {
        repository.updateWallet(wallet);
        mainThread.post(new NotifyWalletArchived(this));
    }
}
