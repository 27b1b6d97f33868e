package app.adapter;

/**
 * A number or date format of the spreadsheet export, known by its index in the workbook's format
 * list; built-in formats have fixed indexes.
 */
public interface DisplayFormat {
    int getFormatIndex();

    boolean isInitialized();

    void setFormatIndex(int index);

    boolean isBuiltIn();
}
