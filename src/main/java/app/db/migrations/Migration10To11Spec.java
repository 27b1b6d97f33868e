package app.db.migrations;

import androidx.room.migration.AutoMigrationSpec;

/** Auto-migration spec of HealthDatabase 10→11; its schema changes are in {@link ClearTask} variant 0. */
public final class Migration10To11Spec implements AutoMigrationSpec {
}
