/*
 * Main-thread runnable that calls the wallet-archiving task's completion callback.
 */
package unnamed;

class NotifyWalletArchived implements Runnable {

    final ArchiveWalletTask task;

    NotifyWalletArchived(ArchiveWalletTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onComplete();
    }
}
