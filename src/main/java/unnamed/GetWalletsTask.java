/*
 * Background task that reads all wallets and posts NotifyWalletsLoaded, so the callback gets them
 * on the main thread.
 */
package unnamed;

import java.util.List;

public class GetWalletsTask extends BaseTask implements GetWallets {

    GetWallets.GetWalletsCallback callback;
    private WalletRepository repository;

    public GetWalletsTask(TaskRunner runner, MainThreadPoster mainThread, GetWalletsCallback callback, WalletRepository walletRepository) {
        super(runner, mainThread);
        this.repository = walletRepository;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        // Raw List lets the List<? extends Wallet> result reach a callback taking List<Wallet>.
        List wallets = repository.getWallets();
        mainThread.post(new NotifyWalletsLoaded(this, wallets));
    }
}
