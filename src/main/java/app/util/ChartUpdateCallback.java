/*
 * Collects unrelated static helpers for string building, HashMap puts, SQLite statement binding
 * and execution, preference items, layout params and JSON token names. Several helpers pass a key
 * through Extras.StringDecoder.decode before using it. The methods from execMigrationSql onward
 * only delegate to earlier helpers. Helpers taking an AppContextHolder call getClass on it, so a
 * null holder throws NullPointerException before any work is done.
 */
package app.util;

import app.binding2.AppContextHolder;
import app.binding2.PrefItem;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.List;
import app.strings.StringDecoder;
import app.extras.Extras;

public abstract class ChartUpdateCallback {
    /**
     * The map key is stored as given and value is boxed to Integer; only resolvedKey goes through
     * the decoder, and that result is returned.
     */
    public static String putResolved(int value, HashMap map, String key, String resolvedKey) {
        map.put(key, value);
        return Extras.StringDecoder.decode(resolvedKey);
    }

    /**
     * For value 5, origin 2, scale 3 and offset 1 this gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * The caller's builder is mutated, so the result also contains whatever it held before.
     */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * For Integer 3 and suffix "x" this gives "java.lang.Integerx"; a null number throws
     * NullPointerException.
     */
    public static String classNameWith(Number number, String suffix) {
        return number.getClass().getName().concat(suffix);
    }

    /**
     * boxed may be null and is stored as is. If key equals otherKey, the second put overwrites the
     * first.
     */
    public static void putPair(HashMap map, String key, Integer boxed, int value, String otherKey) {
        map.put(key, boxed);
        map.put(otherKey, value);
    }

    /**
     * The number is written before the decoded key.
     */
    public static void appendResolved(StringBuilder builder, String key, int value) {
        builder.append(value);
        builder.append(Extras.StringDecoder.decode(key));
    }

    public static PrefItem newLongKeyValue(AppContextHolder holder, String key, Long value) {
        holder.getClass();
        return new PrefItem(key, value, 0);
    }

    public static PrefItem newBooleanKeyValue(AppContextHolder holder, String key, Boolean value) {
        holder.getClass();
        return new PrefItem(key, value, 0);
    }

    public static String concat2(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Codes 1 to 10 map to names; any other code, including 0, returns the four-letter string
     * "null", not a null reference. Codes 1 to 3 match what JsonTokenSwitchMap assigns.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The string is fetched through the static AppContextHolder.getString; the holder itself is
     * only null-checked.
     */
    public static void setTextFromResource(AppContextHolder holder, int resId, RemoteViews views, int viewId) {
        holder.getClass();
        views.setTextViewText(viewId, AppContextHolder.getString(resId));
    }

    /**
     * Both parts go into builder, the builder's whole contents are copied into buffer, and a new
     * builder seeded with next is returned. The original builder keeps the appended text.
     */
    public static StringBuilder appendToBuffers(StringBuilder builder, String first, String second, StringBuffer buffer, String next) {
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder(next);
    }

    /**
     * Offset 1 returns the last element; offset 0 or one larger than the size is out of range and
     * List.get throws.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Codes 1 to 3 give false and 4 or 5 give true; every other code, including 0, throws
     * NullPointerException.
     */
    public static boolean isTerminalToken(int token) {
        switch (token) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw new NullPointerException();
        }
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * SQLite parameter indexes start at 1.
     */
    public static void bindNulls(SupportSQLiteStatement statement, int index1, int index2, int index3, int index4) {
        statement.bindNull(index1);
        statement.bindNull(index2);
        statement.bindNull(index3);
        statement.bindNull(index4);
    }

    /**
     * Statements run in argument order; if one throws, the later ones are not executed.
     */
    public static void execSqlStatements(String first, SupportSQLiteDatabase database, String second, String third, String fourth) {
        database.execSQL(Extras.StringDecoder.decode(first));
        database.execSQL(Extras.StringDecoder.decode(second));
        database.execSQL(Extras.StringDecoder.decode(third));
        database.execSQL(Extras.StringDecoder.decode(fourth));
    }

    public static void putTwoInts(int value, HashMap map, String key, int otherValue, String otherKey) {
        map.put(key, value);
        map.put(otherKey, otherValue);
    }

    /**
     * The parameter order is suffix then value, but value is appended first.
     */
    public static String appendIntThenString(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Resources come from the static context, not from the holder argument.
     */
    public static String[] getStringArray2(AppContextHolder holder, int resId) {
        holder.getClass();
        return AppContextHolder.getContext().getResources().getStringArray(resId);
    }

    /**
     * The text comes first: intPrefix(5, "n") gives "n5".
     */
    public static String intPrefix(int value, String text) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * append(Object) writes "null" for a null object.
     */
    public static String appendResolvedAndObject(String key, StringBuilder builder, Object o) {
        builder.append(Extras.StringDecoder.decode(key));
        builder.append(o);
        return builder.toString();
    }

    /** The migration helpers' name for execSqlStatements. */
    public static void execMigrationSql(String first, SupportSQLiteDatabase database, String second, String third, String fourth) {
        execSqlStatements(first, database, second, third, fourth);
    }

    /** The entities' toString name for appendResolved. */
    public static void appendLabeled(StringBuilder builder, String key, int value) {
        appendResolved(builder, key, value);
    }

    /**
     * Same behaviour as appendResolved: the number, then the decoded key.
     */
    public static void appendParts(StringBuilder builder, String key, int value) {
        appendResolved(builder, key, value);
    }

    /** A boolean preference under the name the alarm code uses. */
    public static PrefItem preference(AppContextHolder holder, String key, Boolean value) {
        return newBooleanKeyValue(holder, key, value);
    }

    /** A long preference under the name the reminder code uses. */
    public static PrefItem noteRevision(AppContextHolder holder, String key, Long value) {
        return newLongKeyValue(holder, key, value);
    }
}
