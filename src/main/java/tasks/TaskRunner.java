package tasks;

/**
 * Runs report work in steps; a Function turns one step's result (or failure) into the next.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
