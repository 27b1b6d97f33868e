/*
 * Static forwarding layer: each method passes its arguments unchanged to the matching
 * ChartUpdateCallback helper and returns its result, so changes in behaviour belong there. Several
 * names share one target: noteRevision builds the same long preference item as newLongKeyValue,
 * and preference builds the same boolean item as newBooleanKeyValue. The nested MiscHelpers
 * repeats the two item builders and adds forwards for migration SQL, RemoteViews text from a
 * resource, and appending to a StringBuilder.
 */
package app.util;

import android.widget.RemoteViews;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.binding2.AppContextHolder;
import app.binding2.PrefItem;

/**
 * Preference and migration helpers under the names their callers use; the work is done by
 * ChartUpdateCallback.
 */
public final class PreferenceAccess {
    /**
     * The private constructor keeps the class to its static forwards.
     */
    private PreferenceAccess() {
    }

    public static PrefItem newBooleanKeyValue(AppContextHolder holder, String key, Boolean value) {
        return ChartUpdateCallback.newBooleanKeyValue(holder, key, value);
    }

    public static PrefItem newLongKeyValue(AppContextHolder holder, String key, Long value) {
        return ChartUpdateCallback.newLongKeyValue(holder, key, value);
    }

    public static PrefItem noteRevision(AppContextHolder holder, String key, Long value) {
        return ChartUpdateCallback.newLongKeyValue(holder, key, value);
    }

    public static PrefItem preference(AppContextHolder holder, String key, Boolean value) {
        return ChartUpdateCallback.newBooleanKeyValue(holder, key, value);
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return ChartUpdateCallback.scaleOffset(value, origin, scale, offset);
    }

    public static final class MiscHelpers {
        private MiscHelpers() {
        }

        /**
         * Arguments keep their order, with the database second, exactly as execSqlStatements takes
         * them.
         */
        public static void execMigrationSql(String first, SupportSQLiteDatabase database, String second, String third, String fourth) {
            ChartUpdateCallback.execSqlStatements(first, database, second, third, fourth);
        }

        public static PrefItem newBooleanKeyValue(AppContextHolder holder, String key, Boolean value) {
            return ChartUpdateCallback.newBooleanKeyValue(holder, key, value);
        }

        public static PrefItem newLongKeyValue(AppContextHolder holder, String key, Long value) {
            return ChartUpdateCallback.newLongKeyValue(holder, key, value);
        }

        public static void setTextFromResource(AppContextHolder holder, int resId, RemoteViews views, int viewId) {
            ChartUpdateCallback.setTextFromResource(holder, resId, views, viewId);
        }

        /**
         * Only the name differs from appendResolved; the key and value pass through unchanged.
         */
        public static void appendParts(StringBuilder builder, String key, int value) {
            ChartUpdateCallback.appendResolved(builder, key, value);
        }
    }
}
