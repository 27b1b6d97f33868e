package app.adapter;

/**
 * Base of the export's formats that carry nothing of their own.
 */
public class FormatBase {
}
