/*
 * Main-thread runnable that calls the wallet-adding task's completion callback.
 */
package unnamed;

class NotifyWalletAdded implements Runnable {

    final AddWalletTask task;

    NotifyWalletAdded(AddWalletTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onComplete();
    }
}
