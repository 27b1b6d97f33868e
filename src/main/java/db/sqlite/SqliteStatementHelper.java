/*
 * Adapts float, int and boolean values to SQLiteStatement, which binds and reads numbers only as
 * long or double, by widening on bind and narrowing on read.
 */
package db.sqlite;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SqliteStatementHelper {

    public static void bindFloat(SQLiteStatement statement, int location, float value) {
        statement.bindDouble(location, value);
    }

    public static boolean getBoolean(SQLiteStatement statement, int location) {
        // Any nonzero value, not just 1, reads as true.
        return statement.getLong(location) != 0;
    }

    public static void bindInt(SQLiteStatement statement, int location, int value) {
        statement.bindLong(location, value);
    }

    public static float getFloat(SQLiteStatement statement, int location) {
        // Narrowing to float may round the stored double.
        return (float) statement.getDouble(location);
    }

    public static void bindBoolean(SQLiteStatement statement, int location, boolean value) {
        statement.bindLong(location, value ? 1 : 0);
    }

    public static List<String> getColumnNames(SQLiteStatement statement) {
        int columnCount = statement.getColumnCount();
        ArrayList<String> columnNames = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; ++i) {
            // Names are added in column index order, so list position i matches column i.
            columnNames.add(statement.getColumnName(i));
        }
        return columnNames;
    }

    public static int getInt(SQLiteStatement statement, int location) {
        // The cast keeps only the low 32 bits; e.g. a stored 4294967297 reads as 1.
        return (int) statement.getLong(location);
    }
}
