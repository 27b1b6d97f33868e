package cell;

/**
 * Marks a cell of the spreadsheet export that holds text.
 */
public interface TextCell {
}
