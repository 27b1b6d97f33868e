/*
 * Supplies Room with the SQL text and parameter bindings for deleting or updating single rows
 * across many entity tables, with one statement shape per instance chosen by kind. Room's adapter
 * compiles the string from createQuery into a shared statement, then calls bind with each entity
 * before executing it, so both switches must agree on kind and on placeholder order. Delete
 * branches bind only the key at index 1. Update branches bind every SET column in order and then
 * bind the key again for the WHERE clause. Kinds 0 through 9 use literal SQL, and every other kind
 * gets its text from StringDecoder.decode.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ad.model.AdRecord;
import app.ad.model.CampaignRecord;
import app.ad.model.MetricsRecord;
import app.ad.model.Region;
import app.ad.model.SelectorConfig;
import app.ad.model.Version;
import app.entity.AdSettings2;
import app.entity.AlarmEntity;
import app.entity.AlarmTime;
import app.entity.BodyMetrics;
import app.entity.Interval;
import app.entity.Measurement;
import app.entity.MeasurementEntity;
import app.entity.NoteEntity;
import app.entity.NoteItem;
import app.entity.RecordInfo;
import app.entity.Threshold;
import app.entity.TimedValue;
import app.model.Settings2;
import app.strings.StringDecoder;
import event.EventRecord;
import event.LabeledTimestamp;
import event.TimedEvent;
import app.util.MiscHelpers;

/**
 * One adapter class covers 29 branches (kinds 0 to 27 plus default), and kind is the only field it
 * declares.
 */
public final class MultiEntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects the entity type and the statement this adapter handles.
    public final int kind;

    /**
     * The RoomDatabase goes to the superclass, which compiles the statement against it; kind is
     * fixed here and cannot change afterwards.
     */
    public MultiEntityDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * The superclass compiles the returned string once per instance and reuses the statement, so
     * the text for a given kind must stay constant.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The branch taken here must match the branch bind takes for the same kind, because bind
        // fills placeholders purely by position.
        switch (this.kind) {
            case 0:
                // Each DELETE has a single placeholder, filled by bind from the entity's key
                // value.
                return "DELETE FROM `CustomWinBiddingData` WHERE `uid` = ?";
            case 1:
                return "DELETE FROM `AdRecordData` WHERE `uid` = ?";
            case 2:
                return "DELETE FROM `AdPlatformRuleData` WHERE `uid` = ?";
            case 3:
                // Ten placeholders: nine SET columns, then the WHERE uid. With UPDATE OR ABORT, a
                // constraint conflict aborts this statement and undoes only its own changes.
                return "UPDATE OR ABORT `AdPlatformRuleData` SET `uid` = ?,`adSource` = ?,`request` = ?,`fail` = ?,`show` = ?,`click` = ?,`materialRequest` = ?,`materialFail` = ?,`isCb` = ? WHERE `uid` = ?";
            case 4:
                return "DELETE FROM `AdRuleData` WHERE `uid` = ?";
            case 5:
                // Thirty placeholders: uid and cdStartTime, then four groups of six switch columns
                // (indexes 3 to 26), three frequency columns (27 to 29), and the WHERE uid at 30.
                return "UPDATE OR ABORT `AdRuleData` SET `uid` = ?,`cdStartTime` = ?,`adSwitchappOpenAdSwitch` = ?,`adSwitchcBiddingSwitch` = ?,`adSwitchcBiddingApiSwitch` = ?,`adSwitchcBiddingNativeSwitch` = ?,`adSwitchcBiddingBannerSwitch` = ?,`adSwitchcBiddingEstimateSwitch` = ?,`adGoogleSwitchappOpenAdSwitch` = ?,`adGoogleSwitchcBiddingSwitch` = ?,`adGoogleSwitchcBiddingApiSwitch` = ?,`adGoogleSwitchcBiddingNativeSwitch` = ?,`adGoogleSwitchcBiddingBannerSwitch` = ?,`adGoogleSwitchcBiddingEstimateSwitch` = ?,`adMetaSwitchappOpenAdSwitch` = ?,`adMetaSwitchcBiddingSwitch` = ?,`adMetaSwitchcBiddingApiSwitch` = ?,`adMetaSwitchcBiddingNativeSwitch` = ?,`adMetaSwitchcBiddingBannerSwitch` = ?,`adMetaSwitchcBiddingEstimateSwitch` = ?,`adOtherSwitchappOpenAdSwitch` = ?,`adOtherSwitchcBiddingSwitch` = ?,`adOtherSwitchcBiddingApiSwitch` = ?,`adOtherSwitchcBiddingNativeSwitch` = ?,`adOtherSwitchcBiddingBannerSwitch` = ?,`adOtherSwitchcBiddingEstimateSwitch` = ?,`frequencycd` = ?,`frequencynumber` = ?,`frequencyinterval` = ? WHERE `uid` = ?";
            case 6:
                return "DELETE FROM `LogEvent` WHERE `uid` = ?";
            case 7:
                return "DELETE FROM `BlackLogEvent` WHERE `uid` = ?";
            case 8:
                return "DELETE FROM `AddressData` WHERE `uid` = ?";
            case 9:
                // Thirteen placeholders: uid, eleven url columns at indexes 2 to 12, and the WHERE
                // uid at 13.
                return "UPDATE OR ABORT `AddressData` SET `uid` = ?,`urlLog` = ?,`urlAttribution` = ?,`urlPrivacy` = ?,`urlTerms` = ?,`urlFeedback` = ?,`urlConfig` = ?,`urlFcm` = ?,`urlCustomBidding` = ?,`urlDisplayAd` = ?,`urlWinAd` = ?,`urlCloudConfig` = ? WHERE `uid` = ?";
            case 10:
                // For this and every later kind, the placeholder count of the decoded text must
                // cover the highest index the matching bind branch sets. For example, kind 13 sets
                // indexes 1 through 8.
                return StringDecoder.decode("");
            case 11:
                return StringDecoder.decode("");
            case 12:
                return StringDecoder.decode("");
            case 13:
                return StringDecoder.decode("");
            case 14:
                return StringDecoder.decode("");
            case 15:
                return StringDecoder.decode("");
            case 16:
                return StringDecoder.decode("");
            case 17:
                return StringDecoder.decode("");
            case 18:
                return StringDecoder.decode("");
            case 19:
                return StringDecoder.decode("");
            case 20:
                return StringDecoder.decode("");
            case 21:
                return StringDecoder.decode("");
            case 22:
                return StringDecoder.decode("");
            case 23:
                return StringDecoder.decode("");
            case 24:
                return StringDecoder.decode("");
            case 25:
                return StringDecoder.decode("");
            case 26:
                return StringDecoder.decode("");
            case 27:
                return StringDecoder.decode("");
            // Any kind outside 0 to 27, including negative values, reaches this branch, and bind
            // handles those kinds as a NoteEntity.
            default:
                return StringDecoder.decode("");
        }
    }

    /**
     * Indexes are 1-based, as in SQLite. Each branch casts obj to one entity type, so passing a
     * different type for this kind throws ClassCastException before anything is bound.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // The value from getTimestamp is what the DELETE matches against uid.
                supportSQLiteStatement.bindLong(1, ((TimedEvent) obj).getTimestamp());
                return;
            case 1:
                AdRecord adRecord = (AdRecord) obj;
                // The sequence field supplies the uid key for the AdRecordData delete.
                supportSQLiteStatement.bindLong(1, adRecord.sequence);
                return;
            case 2:
                supportSQLiteStatement.bindLong(1, ((MetricsRecord) obj).getTimestamp());
                return;
            case 3:
                MetricsRecord metricsRecord = (MetricsRecord) obj;
                // For the update, the timestamp fills uid in SET at index 1 and again in WHERE at
                // index 10. The name fills the adSource slot and the remaining getters follow the
                // SET column order.
                supportSQLiteStatement.bindLong(1, metricsRecord.getTimestamp());
                supportSQLiteStatement.bindString(2, metricsRecord.getName());
                supportSQLiteStatement.bindLong(3, metricsRecord.getWidth());
                supportSQLiteStatement.bindLong(4, metricsRecord.getHeight());
                supportSQLiteStatement.bindLong(5, metricsRecord.getTop());
                supportSQLiteStatement.bindLong(6, metricsRecord.getLeft());
                supportSQLiteStatement.bindLong(7, metricsRecord.getRight());
                supportSQLiteStatement.bindLong(8, metricsRecord.getBottom());
                supportSQLiteStatement.bindLong(9, metricsRecord.getFlags());
                supportSQLiteStatement.bindLong(10, metricsRecord.getTimestamp());
                return;
            case 4:
                // The timeout field serves as the uid key for AdRuleData.
                supportSQLiteStatement.bindLong(1, ((SelectorConfig) obj).timeout);
                return;
            case 5:
                SelectorConfig selectorConfig = (SelectorConfig) obj;
                // The timeout value appears twice, at index 1 for the SET uid and at 30 for the
                // WHERE uid. cachedTime fills cdStartTime at 2.
                supportSQLiteStatement.bindLong(1, selectorConfig.timeout);
                supportSQLiteStatement.bindLong(2, selectorConfig.cachedTime);
                // Each Region fills six consecutive indexes in the order left, top, right, bottom,
                // layer, flags: primaryKind uses 3 to 8, secondaryKind 9 to 14, fallbackKind 15 to
                // 20 and lowKind 21 to 26. These fields are read without a null check, so a null
                // Region throws NullPointerException.
                Region region = selectorConfig.primaryKind;
                supportSQLiteStatement.bindLong(3, region.left);
                supportSQLiteStatement.bindLong(4, region.top);
                supportSQLiteStatement.bindLong(5, region.right);
                supportSQLiteStatement.bindLong(6, region.bottom);
                supportSQLiteStatement.bindLong(7, region.layer);
                supportSQLiteStatement.bindLong(8, region.flags);
                Region region2 = selectorConfig.secondaryKind;
                supportSQLiteStatement.bindLong(9, region2.left);
                supportSQLiteStatement.bindLong(10, region2.top);
                supportSQLiteStatement.bindLong(11, region2.right);
                supportSQLiteStatement.bindLong(12, region2.bottom);
                supportSQLiteStatement.bindLong(13, region2.layer);
                supportSQLiteStatement.bindLong(14, region2.flags);
                Region region3 = selectorConfig.fallbackKind;
                supportSQLiteStatement.bindLong(15, region3.left);
                supportSQLiteStatement.bindLong(16, region3.top);
                supportSQLiteStatement.bindLong(17, region3.right);
                supportSQLiteStatement.bindLong(18, region3.bottom);
                supportSQLiteStatement.bindLong(19, region3.layer);
                supportSQLiteStatement.bindLong(20, region3.flags);
                Region region4 = selectorConfig.lowKind;
                supportSQLiteStatement.bindLong(21, region4.left);
                supportSQLiteStatement.bindLong(22, region4.top);
                supportSQLiteStatement.bindLong(23, region4.right);
                supportSQLiteStatement.bindLong(24, region4.bottom);
                supportSQLiteStatement.bindLong(25, region4.layer);
                supportSQLiteStatement.bindLong(26, region4.flags);
                // The three Version parts fill the frequencycd, frequencynumber and
                // frequencyinterval slots at 27, 28 and 29.
                Version version = selectorConfig.policy;
                supportSQLiteStatement.bindLong(27, version.first);
                supportSQLiteStatement.bindLong(28, version.second);
                supportSQLiteStatement.bindLong(29, version.third);
                supportSQLiteStatement.bindLong(30, selectorConfig.timeout);
                return;
            case 6:
                // EventRecord is keyed by its uid field.
                supportSQLiteStatement.bindLong(1, ((EventRecord) obj).uid);
                return;
            case 7:
                // LabeledTimestamp's timestamp is used as the BlackLogEvent key.
                supportSQLiteStatement.bindLong(1, ((LabeledTimestamp) obj).getTimestamp());
                return;
            case 8:
                supportSQLiteStatement.bindLong(1, ((CampaignRecord) obj).timestamp);
                return;
            case 9:
                CampaignRecord campaignRecord = (CampaignRecord) obj;
                // The timestamp is the key, bound at 1 for SET and at 13 for WHERE. The eleven
                // string fields take indexes 2 to 12 in the order of the url columns in SET.
                supportSQLiteStatement.bindLong(1, campaignRecord.timestamp);
                supportSQLiteStatement.bindString(2, campaignRecord.adUnitId);
                supportSQLiteStatement.bindString(3, campaignRecord.placementId);
                supportSQLiteStatement.bindString(4, campaignRecord.sessionId);
                supportSQLiteStatement.bindString(5, campaignRecord.network);
                supportSQLiteStatement.bindString(6, campaignRecord.creativeType);
                supportSQLiteStatement.bindString(7, campaignRecord.appVersion);
                supportSQLiteStatement.bindString(8, campaignRecord.country);
                supportSQLiteStatement.bindString(9, campaignRecord.osVersion);
                supportSQLiteStatement.bindString(10, campaignRecord.deviceModel);
                supportSQLiteStatement.bindString(11, campaignRecord.userAgent);
                supportSQLiteStatement.bindString(12, campaignRecord.region);
                supportSQLiteStatement.bindLong(13, campaignRecord.timestamp);
                return;
            case 10:
                // Kinds 10, 11, 12, 15, 17, 19, 21, 24 and 27 bind one key value only, which fits
                // a single-placeholder statement.
                supportSQLiteStatement.bindLong(1, ((AdSettings2) obj).createTime);
                return;
            case 11:
                supportSQLiteStatement.bindLong(1, ((TimedValue) obj).id);
                return;
            case 12:
                supportSQLiteStatement.bindLong(1, ((MeasurementEntity) obj).id);
                return;
            case 13:
                MeasurementEntity measurementEntity = (MeasurementEntity) obj;
                // The id is bound at 1 and again at 8, with the six remaining columns in between.
                // label is the only string in this row.
                supportSQLiteStatement.bindLong(1, measurementEntity.id);
                supportSQLiteStatement.bindLong(2, measurementEntity.date);
                supportSQLiteStatement.bindLong(3, measurementEntity.systolic);
                supportSQLiteStatement.bindLong(4, measurementEntity.diastolic);
                supportSQLiteStatement.bindLong(5, measurementEntity.pulse);
                supportSQLiteStatement.bindLong(6, measurementEntity.category);
                supportSQLiteStatement.bindString(7, measurementEntity.label);
                supportSQLiteStatement.bindLong(8, measurementEntity.id);
                return;
            case 14:
                Threshold threshold = (Threshold) obj;
                // Threshold binds its three double fields with bindDouble at indexes 3 to 5 and
                // repeats the id at 6.
                supportSQLiteStatement.bindLong(1, threshold.id);
                supportSQLiteStatement.bindLong(2, threshold.level);
                supportSQLiteStatement.bindDouble(3, threshold.minValue);
                supportSQLiteStatement.bindDouble(4, threshold.maxValue);
                supportSQLiteStatement.bindDouble(5, threshold.targetValue);
                supportSQLiteStatement.bindLong(6, threshold.id);
                return;
            case 15:
                supportSQLiteStatement.bindLong(1, ((Measurement) obj).id);
                return;
            case 16:
                Measurement measurement = (Measurement) obj;
                supportSQLiteStatement.bindLong(1, measurement.id);
                // The ratio is the only double here. code, startTime and endTime follow it, and
                // the id is repeated at 6.
                supportSQLiteStatement.bindDouble(2, measurement.ratio);
                supportSQLiteStatement.bindLong(3, measurement.code);
                supportSQLiteStatement.bindLong(4, measurement.startTime);
                supportSQLiteStatement.bindLong(5, measurement.endTime);
                supportSQLiteStatement.bindLong(6, measurement.id);
                return;
            case 17:
                supportSQLiteStatement.bindLong(1, ((BodyMetrics) obj).id);
                return;
            case 18:
                BodyMetrics bodyMetrics = (BodyMetrics) obj;
                // BodyMetrics binds five columns between the id at 1 and the id repeated at 7.
                supportSQLiteStatement.bindLong(1, bodyMetrics.id);
                supportSQLiteStatement.bindLong(2, bodyMetrics.age);
                supportSQLiteStatement.bindLong(3, bodyMetrics.weightKg);
                supportSQLiteStatement.bindLong(4, bodyMetrics.heightCm);
                supportSQLiteStatement.bindLong(5, bodyMetrics.timestamp);
                supportSQLiteStatement.bindLong(6, bodyMetrics.updatedAt);
                supportSQLiteStatement.bindLong(7, bodyMetrics.id);
                return;
            case 19:
                supportSQLiteStatement.bindLong(1, ((AlarmTime) obj).id);
                return;
            case 20:
                AlarmTime alarmTime = (AlarmTime) obj;
                supportSQLiteStatement.bindLong(1, alarmTime.id);
                supportSQLiteStatement.bindLong(2, alarmTime.hour);
                supportSQLiteStatement.bindLong(3, alarmTime.minute);
                // Booleans are stored as 1 or 0. For example, active true, repeatsWeekly false and
                // vibrate true bind 1, 0 and 1 at indexes 4, 5 and 6. The id is repeated at 9.
                supportSQLiteStatement.bindLong(4, alarmTime.active ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, alarmTime.repeatsWeekly ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, alarmTime.vibrate ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, alarmTime.duration);
                supportSQLiteStatement.bindLong(8, alarmTime.createdAt);
                supportSQLiteStatement.bindLong(9, alarmTime.id);
                return;
            case 21:
                supportSQLiteStatement.bindLong(1, ((NoteItem) obj).id);
                return;
            case 22:
                NoteItem noteItem = (NoteItem) obj;
                // NoteItem uses the same id-first, id-last layout, with pinned stored as 1 or 0 at
                // index 4.
                supportSQLiteStatement.bindLong(1, noteItem.id);
                supportSQLiteStatement.bindString(2, noteItem.text);
                supportSQLiteStatement.bindLong(3, noteItem.sortOrder);
                supportSQLiteStatement.bindLong(4, noteItem.pinned ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, noteItem.priority);
                supportSQLiteStatement.bindLong(6, noteItem.id);
                return;
            case 23:
                AlarmEntity alarmEntity = (AlarmEntity) obj;
                // Indexes for this kind: id at 1, primarySettings at 2 to 16, secondarySettings at
                // 17 to 31, and id again at 32.
                supportSQLiteStatement.bindLong(1, alarmEntity.id);
                Settings2 settings2 = alarmEntity.primarySettings;
                // The embedded Settings2 may be null. Every one of its fifteen indexes is then
                // passed to MiscHelpers.bindNulls or bindNull instead, so something is bound at
                // each index and no value left from an entity bound earlier on this shared
                // statement carries over.
                if (settings2 != null) {
                    // Field order sets column order: weight, italic, startIndex, endIndex,
                    // underlined, spacing, offset, depth, visible, family, bold, strikethrough,
                    // enabled, level, flags. The booleans become 1 or 0, so italic true binds 1 at
                    // index 3.
                    supportSQLiteStatement.bindLong(2, settings2.weight);
                    supportSQLiteStatement.bindLong(3, settings2.italic ? 1L : 0L);
                    supportSQLiteStatement.bindLong(4, settings2.startIndex);
                    supportSQLiteStatement.bindLong(5, settings2.endIndex);
                    supportSQLiteStatement.bindLong(6, settings2.underlined ? 1L : 0L);
                    supportSQLiteStatement.bindLong(7, settings2.spacing);
                    supportSQLiteStatement.bindLong(8, settings2.offset);
                    supportSQLiteStatement.bindLong(9, settings2.depth);
                    supportSQLiteStatement.bindLong(10, settings2.visible ? 1L : 0L);
                    supportSQLiteStatement.bindString(11, settings2.family);
                    supportSQLiteStatement.bindLong(12, settings2.bold ? 1L : 0L);
                    supportSQLiteStatement.bindLong(13, settings2.strikethrough ? 1L : 0L);
                    supportSQLiteStatement.bindLong(14, settings2.enabled ? 1L : 0L);
                    supportSQLiteStatement.bindLong(15, settings2.level);
                    supportSQLiteStatement.bindLong(16, settings2.flags);
                } else {
                    // Indexes 2 to 13 go to MiscHelpers.bindNulls in groups of four, and 14 to 16
                    // get bindNull directly, covering all fifteen slots of the primary block.
                    MiscHelpers.bindNulls(supportSQLiteStatement, 2, 3, 4, 5);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 6, 7, 8, 9);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 10, 11, 12, 13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                }
                // The secondary block repeats the primary layout shifted by 15, so weight moves
                // from index 2 to 17 and flags from 16 to 31.
                Settings2 settings22 = alarmEntity.secondarySettings;
                if (settings22 != null) {
                    supportSQLiteStatement.bindLong(17, settings22.weight);
                    supportSQLiteStatement.bindLong(18, settings22.italic ? 1L : 0L);
                    supportSQLiteStatement.bindLong(19, settings22.startIndex);
                    supportSQLiteStatement.bindLong(20, settings22.endIndex);
                    supportSQLiteStatement.bindLong(21, settings22.underlined ? 1L : 0L);
                    supportSQLiteStatement.bindLong(22, settings22.spacing);
                    supportSQLiteStatement.bindLong(23, settings22.offset);
                    supportSQLiteStatement.bindLong(24, settings22.depth);
                    supportSQLiteStatement.bindLong(25, settings22.visible ? 1L : 0L);
                    supportSQLiteStatement.bindString(26, settings22.family);
                    supportSQLiteStatement.bindLong(27, settings22.bold ? 1L : 0L);
                    supportSQLiteStatement.bindLong(28, settings22.strikethrough ? 1L : 0L);
                    supportSQLiteStatement.bindLong(29, settings22.enabled ? 1L : 0L);
                    supportSQLiteStatement.bindLong(30, settings22.level);
                    supportSQLiteStatement.bindLong(31, settings22.flags);
                } else {
                    // Indexes 17 to 28 go to bindNulls in groups of four and 29 to 31 get
                    // bindNull, mirroring the null branch for the primary block.
                    MiscHelpers.bindNulls(supportSQLiteStatement, 17, 18, 19, 20);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 21, 22, 23, 24);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 25, 26, 27, 28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                    supportSQLiteStatement.bindNull(31);
                }
                // This final id fills the WHERE key, placed after both 15-slot blocks.
                supportSQLiteStatement.bindLong(32, alarmEntity.id);
                return;
            case 24:
                supportSQLiteStatement.bindLong(1, ((RecordInfo) obj).startTime);
                return;
            case 25:
                RecordInfo recordInfo = (RecordInfo) obj;
                // RecordInfo is keyed by startTime, bound at 1 and again at 10, with title and
                // content as its two string columns.
                supportSQLiteStatement.bindLong(1, recordInfo.startTime);
                supportSQLiteStatement.bindLong(2, recordInfo.endTime);
                supportSQLiteStatement.bindString(3, recordInfo.title);
                supportSQLiteStatement.bindLong(4, recordInfo.count);
                supportSQLiteStatement.bindLong(5, recordInfo.flag);
                supportSQLiteStatement.bindString(6, recordInfo.content);
                supportSQLiteStatement.bindLong(7, recordInfo.unit);
                supportSQLiteStatement.bindLong(8, recordInfo.dataSize);
                supportSQLiteStatement.bindLong(9, recordInfo.checksum);
                supportSQLiteStatement.bindLong(10, recordInfo.startTime);
                return;
            case 26:
                Interval interval = (Interval) obj;
                // Interval binds the id at 1 and 5, with sequence, index and timestamp at 2 to 4.
                supportSQLiteStatement.bindLong(1, interval.id);
                supportSQLiteStatement.bindLong(2, interval.sequence);
                supportSQLiteStatement.bindLong(3, interval.index);
                supportSQLiteStatement.bindLong(4, interval.timestamp);
                supportSQLiteStatement.bindLong(5, interval.id);
                return;
            case 27:
                supportSQLiteStatement.bindLong(1, ((NoteEntity) obj).id);
                return;
            default:
                // Any kind not matched above lands here, so the default query must update a
                // NoteEntity row: id, text, pinned as 1 or 0, createdAt, archived as 1 or 0, then
                // the id again at 6.
                NoteEntity noteEntity = (NoteEntity) obj;
                supportSQLiteStatement.bindLong(1, noteEntity.id);
                supportSQLiteStatement.bindString(2, noteEntity.text);
                supportSQLiteStatement.bindLong(3, noteEntity.pinned ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, noteEntity.createdAt);
                supportSQLiteStatement.bindLong(5, noteEntity.archived ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, noteEntity.id);
                return;
        }
    }
}
