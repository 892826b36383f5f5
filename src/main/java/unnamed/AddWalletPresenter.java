/*
 * Starts an AddWalletTask for each update request, using the runner and poster held by TaskHost,
 * and acts as the task's callback so that its completion is passed on to the view.
 */
package unnamed;

import java.math.BigDecimal;

public class AddWalletPresenter extends TaskHost implements AddWallet.AddWalletCallback, UpdateWallet {

    private UpdateWalletCallback view;
    private WalletRepository walletRepository;

    public AddWalletPresenter(TaskRunner taskRunner,
                              MainThreadPoster mainThreadPoster,
                              UpdateWalletCallback callback,
                              WalletRepository walletRepository) {
        super(taskRunner, mainThreadPoster);

        this.view = callback;
        this.walletRepository = walletRepository;
    }

    @Override
    public void stop() {
    }


    @Override
    public void update(String name, BigDecimal balance) {
        AddWalletTask task = new AddWalletTask(taskRunner, mainThreadPoster, this, walletRepository, name, balance);
        task.start();
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }
}
