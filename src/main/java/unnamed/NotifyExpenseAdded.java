/*
 * Main-thread runnable calling the expense task's completion callback.
 */
package unnamed;

class NotifyExpenseAdded implements Runnable {

	final AddExpenseTask task;

	NotifyExpenseAdded(AddExpenseTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.callback.onComplete();
	}
}
