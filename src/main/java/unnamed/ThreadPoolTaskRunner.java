/*
 * Process-wide runner that wraps each task in a TaskRunnable and submits it to one thread pool,
 * created by the first getInstance call.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskRunner implements TaskRunner {

  private static volatile ThreadPoolTaskRunner instance;
  private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
  private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

  private ThreadPoolExecutor executor;

  private ThreadPoolTaskRunner() {
    // Core 3, max 5, 120-second keep-alive; since this queue has no set capacity, a fourth
    // concurrent task waits in it rather than starting a new thread.
    executor = new ThreadPoolExecutor(3, 5, 120, keepAliveUnit, workQueue);
  }

  @Override
  public void execute(BaseTask task) {
    executor.submit(new TaskRunnable(task));
  }

  public static TaskRunner getInstance() {
    if (instance == null) {
      instance = new ThreadPoolTaskRunner();
    }
    return instance;
  }
}
