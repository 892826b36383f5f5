/*
 * Runnable posted to the main thread that passes the loaded wallets to the task's callback.
 */
package unnamed;

import java.util.List;

class NotifyWalletsLoaded implements Runnable {

    final GetWalletsTask task;
    final List wallets;

    NotifyWalletsLoaded(GetWalletsTask task, List wallets) {
        this.task = task;
        this.wallets = wallets;
    }

    @Override
    public void run() {
        task.callback.onWalletsLoaded(wallets);
    }
}
