package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.math.BigDecimal;

/**
 * Creates a wallet and makes it active when it is the first one.
 */
public class AddWalletTask extends BaseTask implements AddWallet {

    AddWallet.AddWalletCallback callback;
    private WalletRepository repository;
    private String name;
    private BigDecimal initialBalance;

    public AddWalletTask(TaskRunner runner,
            MainThreadPoster mainThread, AddWalletCallback callback, WalletRepository walletRepository, String name, BigDecimal initialBalance) {
        super(runner, mainThread);
        this.callback = callback;
        this.repository = walletRepository;
        this.name = name;
        this.initialBalance = initialBalance;
    }

    @Override
    public void doWork() {
        Wallet wallet = new Wallet(name, initialBalance);
        // A new wallet starts with its balance equal to the initial balance.
        wallet.setBalance(wallet.getInitialBalance());
        repository.addWallet(wallet);

        // make this wallet active if it is the only one! This means this is the first wallet
        // added so we make it active by default.
        if (repository.getWallets().size() == 1) {
            wallet.setActive(true);
            repository.updateWallet(wallet);
        }

        mainThread.post(new NotifyWalletAdded(this));
    }
}
