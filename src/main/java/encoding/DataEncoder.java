package encoding;

/**
 * Turns a report value into its JSON text.
 */
public interface DataEncoder {
    String encode(Object value);
}
