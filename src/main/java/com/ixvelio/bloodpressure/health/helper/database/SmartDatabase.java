/*
 * Declares the app's Room database, which holds thirteen entity classes at schema version 1, uses
 * DataUtils for column type conversion and hands out ten DAO interfaces through abstract getters
 * that SmartDatabase_Impl implements. The getter names do not match the DAO types they return, so
 * go by the return type when choosing a getter. Each getter in the Impl caches its object, so
 * repeated calls on one database instance return the same DAO.
 */
package com.ixvelio.bloodpressure.health.helper.database;

import event.EventRecord;
import event.EventWindow;
import event.LabeledTimestamp;
import event.ScoredEntry;
import event.TimedEvent;

import app.database.AdDataDao;
import app.database.BiddingDataDao;
import app.database.BiddingRuleDao;
import app.database.CmsDao;
import app.database.ConfigDao;
import app.database.ConversionDao;
import app.database.LogEventDao;
import app.database.PlatformDao;
import app.database.SmartAdDao;
import app.database.WinBiddingDao;

import app.ad.model.AdUnitInfo;
import app.ad.model.CampaignRecord;
import app.ad.model.MetricsRecord;
import app.ad.model.SelectorConfig;
import app.ad.model.Timestamp;
import app.ad.model.TrackingRecord;

import app.dialog.DataUtils;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.chart.ChartUpdateCallback;

/**
 * Any change to this entity list changes the schema, and with the version fixed at 1 and no
 * auto-migrations declared, no migration path to a new schema is given here.
 */
@TypeConverters({DataUtils.class})
@Database(entities = {
        AdUnitInfo.class, SelectorConfig.class, MetricsRecord.class, app.ad.model.EventRecord.class,
        EventRecord.class, CampaignRecord.class, LabeledTimestamp.class, ScoredEntry.class,
        EventWindow.class, TimedEvent.class, TrackingRecord.class, Timestamp.class,
        ChartUpdateCallback.class
}, version = 1, autoMigrations = {})
public abstract class SmartDatabase extends RoomDatabase {
    public abstract PlatformDao getReadingDao();
    public abstract CmsDao getPressureDao();
    public abstract ConversionDao getHistoryDao();
    public abstract LogEventDao getProfileDao();
    public abstract BiddingDataDao getNoteDao();
    public abstract SmartAdDao getReminderDao();
    public abstract ConfigDao getSessionDao();
    public abstract BiddingRuleDao getSettingsDao();
    public abstract AdDataDao getTagDao();
    public abstract WinBiddingDao getExportDao();
}
