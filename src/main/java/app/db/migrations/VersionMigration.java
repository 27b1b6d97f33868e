/*
 * Runs the single SQL statement of one schema step: kind picks which decoded statement goes to
 * execSQL, and any kind outside 0 to 5 takes the default branch.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.strings.StringDecoder;

/** The plain auto-migrations of HealthDatabase (1→2 … 8→9); kind selects the step. */
public final class VersionMigration extends Migration {
    /**
     * Set once in the constructor; Room calls migrate with the open database when it upgrades from
     * startVersion to endVersion.
     */
    public final int kind;

    public VersionMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each case returns right after its one statement, so no step runs another step's SQL.
        switch (this.kind) {
            case 0:
                database.execSQL(StringDecoder.decode(""));
                return;
            case 1:
                database.execSQL(StringDecoder.decode(""));
                return;
            case 2:
                database.execSQL(StringDecoder.decode(""));
                return;
            case 3:
                database.execSQL(StringDecoder.decode(""));
                return;
            case 4:
                database.execSQL(StringDecoder.decode(""));
                return;
            case 5:
                database.execSQL(StringDecoder.decode(""));
                return;
            default:
                database.execSQL(StringDecoder.decode(""));
                return;
        }
    }
}
