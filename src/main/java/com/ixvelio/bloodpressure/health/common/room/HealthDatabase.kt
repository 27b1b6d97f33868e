/*
 * Declares the Room database that holds the app's entities and gives one accessor per DAO type.
 * Room generates the implementation from the annotation and the abstract class together. The
 * schema is at version 11, and a database at any lower version from 1 is upgraded through a chain
 * of automatic migrations.
 */
package com.ixvelio.bloodpressure.health.common.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import app.bootstrap.IapSetup
import ad.data.AdBinding
import ad.data.AdRecordDao
import ad.data.AdRuleDao
import ad.data.AppDataRepository
import ad.data.BiddingRepository
import ad.data.HealthDaos
import ad.data.HealthStatsDao
import ad.data.ImpressionDao
import ad.data.InterstitialAdBridge
import ad.data.MeasurementDao
import ad.data.RecordRepository
import ad.data.Repository
import ad.data.RuleSyncBinding
import app.entity.AdSettings2
import app.entity.AlarmEntity
import app.entity.AlarmTime
import app.entity.BodyMetrics
import app.entity.Interval
import app.entity.Measurement
import app.entity.MeasurementEntity
import app.entity.NoteEntity
import app.entity.NoteItem
import app.entity.RecordInfo
import app.entity.Session
import app.entity.Threshold
import app.entity.TimedValue
import app.db.migrations.Migration10To11Spec
import app.db.migrations.Migration7To8Spec
import app.water.TodayWaterData

/**
 * Each listed entity becomes a table. Room applies the AutoMigrations one step at a time, so a
 * version 8 database reaching 11 runs 8 to 9, then 9 to 10, then 10 to 11. A spec class lets its
 * step add work Room cannot derive from the two schemas, such as renames, deletions or a
 * post-migration callback. Raising the version needs a matching new AutoMigration entry.
 */
@Database(
    entities = [MeasurementEntity::class, NoteItem::class, NoteEntity::class, AlarmTime::class, AdSettings2::class,
        TimedValue::class, Measurement::class, Threshold::class, BodyMetrics::class, AlarmEntity::class, Session::class, TodayWaterData::class, Interval::class, RecordInfo::class],
    version = 11,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8, spec = Migration7To8Spec::class),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10, spec = IapSetup::class),
        AutoMigration(from = 10, to = 11, spec = Migration10To11Spec::class),
    ],
)

/**
 * Each abstract accessor returns a Room-generated implementation of its return type, tied to this
 * database instance. Accessor names and return types differ, so look up queries by the returned
 * type.
 */
abstract class HealthDatabase : RoomDatabase() {
    abstract fun measurementDao(): MeasurementDao
    abstract fun reminderDao(): AppDataRepository
    abstract fun noteDao(): AdBinding
    abstract fun goalDao(): BiddingRepository
    abstract fun profileDao(): RecordRepository
    abstract fun settingsDao(): AdRecordDao
    abstract fun historyDao(): HealthStatsDao
    abstract fun tagDao(): Repository
    abstract fun exportDao(): HealthDaos
    abstract fun statsDao(): InterstitialAdBridge
    abstract fun alarmDao(): ImpressionDao
    abstract fun userDao(): AdRuleDao
    abstract fun backupDao(): RuleSyncBinding
}
