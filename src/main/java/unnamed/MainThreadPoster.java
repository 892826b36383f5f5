package unnamed;

/**
 * Posts {@link Runnable} objects to the main thread.
 */
public interface MainThreadPoster {

  /**
   * Used by tasks to deliver callback results on the main thread.
   */
  void post(Runnable task);
}
