package bytes.io;

/**
 * A source that reads ahead of another without consuming its bytes (what peek() gives).
 */
public interface ReminderCallback extends BufferedSource2 {
}
