/*
 * Task that archives a wallet; its callback only signals completion.
 */
package unnamed;

public interface ArchiveWallet extends Task {

    public interface ArchiveWalletCallback {

        void onComplete();
    }
}
