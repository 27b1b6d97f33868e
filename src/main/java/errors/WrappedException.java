package errors;

/**
 * A failure of report work, wrapping its cause under a message.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
