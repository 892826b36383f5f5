/*
 * Task that adds a wallet; its callback only signals completion.
 */
package unnamed;

public interface AddWallet extends Task {

    public interface AddWalletCallback {

        void onComplete();
    }
}
