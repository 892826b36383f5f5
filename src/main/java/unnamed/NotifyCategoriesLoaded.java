/*
 * Runnable posted to the main thread that passes the loaded category list to the task's callback.
 */
package unnamed;

import java.util.List;

class NotifyCategoriesLoaded implements Runnable {

    final GetCategoriesTask task;
    final List categories;

    NotifyCategoriesLoaded(GetCategoriesTask task, List categories) {
        this.task = task;
        this.categories = categories;
    }

    @Override
    public void run() {
        task.callback.onCategoriesLoaded(categories);
    }
}
