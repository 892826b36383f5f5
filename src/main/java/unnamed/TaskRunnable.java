/*
 * Runs the task's work on the calling thread, then resets its flags.
 */
package unnamed;

class TaskRunnable implements Runnable {
  final BaseTask task;

  TaskRunnable(BaseTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.doWork();
    task.reset();
  }
}
