package unnamed;

/**
 * A Task interface defines objects that can be executed when {@link Task#start()} is called.
 */
public interface Task {

    /**
     * Begins running the task; results come later through its callback.
     */
    void start();
}
