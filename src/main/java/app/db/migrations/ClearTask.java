/*
 * Moves a Room database one schema step, chosen by an integer variant. The constructor derives the
 * start and end versions and the matching spec. migrate then runs that variant's statements and
 * hands the database to the spec's onPostMigrate hook. Each statement goes either through
 * PreferenceAccess.MiscHelpers.execMigrationSql or straight to execSQL after StringDecoder.decode.
 */
package app.db.migrations;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.bootstrap.IapSetup;
import app.util.PreferenceAccess;
import app.strings.StringDecoder;

/**
 * Schema migration for 7→8 (variant 1), 9→10 (variant 2) or 10→11 (any other
 * variant), each paired with the auto-migration spec whose post-migrate hook
 * runs afterwards.
 */
public final class ClearTask extends Migration {
    /**
     * Drives both the version range in the constructor and the branch in migrate, which use
     * different mappings: variant 0 takes case 0, while variant 2 and every value other than 0 or
     * 1 take the default branch.
     */
    public final int variant;
    public final AutoMigrationSpec migrationSpec;

    public ClearTask(int variant) {
        // The versions must reach super in its first statement, so each is derived inline: variant
        // 1 gives 7 and 8, variant 2 gives 9 and 10, and any other value, such as 0, gives 10 and
        // 11.
        super(variant == 1 ? 7 : variant == 2 ? 9 : 10, variant == 1 ? 8 : variant == 2 ? 10 : 11);
        this.variant = variant;
        // Variant 1 gets Migration7To8Spec, variant 2 gets IapSetup, and every other value gets
        // Migration10To11Spec.
        this.migrationSpec = variant == 1 ? new Migration7To8Spec() : variant == 2 ? new IapSetup() : new Migration10To11Spec();
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.variant) {
            // Variant 0, the 10-to-11 step, runs sixteen helper calls and then three direct
            // statements, in that order.
            case 0:
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                // The hook runs only after every statement of this branch has executed.
                this.migrationSpec.onPostMigrate(supportSQLiteDatabase);
                return;
            // Variant 1, the 7-to-8 step, runs three helper calls and then one direct statement.
            case 1:
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                PreferenceAccess.MiscHelpers.execMigrationSql("", supportSQLiteDatabase, "", "", "");
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                this.migrationSpec.onPostMigrate(supportSQLiteDatabase);
                return;
            // Reached by variant 2 and by any variant other than 0 or 1; it runs two direct
            // statements before the hook.
            default:
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                supportSQLiteDatabase.execSQL(app.strings.StringDecoder.decode(""));
                this.migrationSpec.onPostMigrate(supportSQLiteDatabase);
                return;
        }
    }
}
