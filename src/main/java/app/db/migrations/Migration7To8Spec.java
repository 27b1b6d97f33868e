package app.db.migrations;

import androidx.room.migration.AutoMigrationSpec;

/** Auto-migration spec of HealthDatabase 7→8; its schema changes are in {@link ClearTask} variant 1. */
public final class Migration7To8Spec implements AutoMigrationSpec {
}
