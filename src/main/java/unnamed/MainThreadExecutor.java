/*
 * Lazily created singleton that posts runnables to a Handler bound to the main Looper, so they run
 * on the main thread in the order posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements MainThreadPoster {

    private static MainThreadPoster instance;
    
    /**
     * Bound to the main looper whichever thread creates the instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }
    
    public static MainThreadPoster getInstance() {
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance;
    }
}
