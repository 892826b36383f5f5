/*
 * Runs a BaseTask, as ThreadPoolTaskRunner does on pooled threads.
 */
package unnamed;

public interface TaskRunner {

  void execute(BaseTask task);
}
