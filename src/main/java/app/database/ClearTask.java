/*
 * Maps entity objects to positional parameters of SQLite INSERT statements for Room, with one
 * adapter class covering many tables. The integer fixed at construction picks both the branch in
 * bind that reads the object's fields and the branch in createQuery that supplies the SQL text, so
 * the two switches must stay aligned case by case. Room's EntityInsertionAdapter compiles the
 * createQuery text, then calls bind once per object before executing the insert. Nested objects
 * are flattened into runs of consecutive parameters, and a null nested object fills its run with
 * NULLs so that no placeholder is left with a stale value.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ad.event.BlackLogEvent;
import app.ad.event.CmsConfig;
import app.ad.event.CmsLevel;
import app.ad.event.CustomWinBiddingData;
import app.ad.model.AdPlatformRuleData;
import app.ad.model.AdRecordData;
import app.ad.model.AddressData;
import app.ad.model.CBiddingData;
import app.ad.model.CBiddingRule;
import app.ad.model.Region;
import app.ad.model.SelectorConfig;
import app.ad.model.SmartAdData;
import app.ad.model.Version;
import app.entity.AdSettings2;
import app.entity.AlarmEntity;
import app.entity.AlarmTime;
import app.entity.BodyMetrics;
import app.entity.Interval;
import app.entity.MeasurementEntity;
import app.entity.Measurement;
import app.entity.NoteEntity;
import app.entity.NoteItem;
import app.entity.RecordInfo;
import app.entity.Session;
import app.entity.Threshold;
import app.entity.TimedValue;
import app.strings.StringDecoder;
import app.model.Anchor;
import app.model.Badge;
import app.model.Brand;
import app.model.Frame;
import app.model.Rating;
import app.model.Stamp;
import app.model.Sticker;
import app.model.Ticket;
import app.model.Tile;
import app.model.Token;
import app.model.IndexedMarker;
import app.model.Label;
import app.model.Marker;
import app.model.Settings2;
import app.model.Tag;
import app.util.MiscHelpers;
import app.water.TodayWaterData;
import event.EventRecord;

/**
 * Room insertion adapter shared by several entities; {@link #entityType} selects
 * which entity is bound and which INSERT statement is used.
 */
public class ClearTask extends EntityInsertionAdapter {
    /**
     * Set once in the constructor and never changed, so one instance always binds one entity type
     * against one SQL text; both switches read it on every call.
     */
    public final int entityType;

    /**
     * The int argument must match the class of the objects later passed to insert, because bind
     * casts obj by this value and a mismatched class throws ClassCastException.
     */
    public ClearTask(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        // Values 0 to 26 have explicit branches, and any other value, such as 27 or -1, falls to
        // the default branches of both switches.
        entityType = i;
    }

    /**
     * Parameter indices are 1-based and positional: index n fills the n-th placeholder of the
     * createQuery text for the same entityType, so adding or reordering a column means editing
     * both switches together.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each branch returns right after its last bind, so no case falls through into the next
        // one's casts.
        switch (entityType) {
            case 0:
                // The uid bound first goes through nullif(?, 0) in the matching SQL, so a uid of 0
                // is written as NULL rather than 0.
                CBiddingData cBiddingData = (CBiddingData) obj;
                supportSQLiteStatement.bindLong(1, cBiddingData.uid);
                // The strings here are bound without null checks, unlike the nullable fields
                // handled further down.
                supportSQLiteStatement.bindString(2, cBiddingData.adSource);
                supportSQLiteStatement.bindLong(3, cBiddingData.num);
                supportSQLiteStatement.bindString(4, cBiddingData.adId);
                supportSQLiteStatement.bindString(5, cBiddingData.model);
                supportSQLiteStatement.bindLong(6, cBiddingData.validTime);
                // Six values are bound, matching the six placeholders of the case 0 query.
                return;
            case 1:
                // Four parameters follow: uid (through nullif), winBidImpId, bidAction and
                // updateTime, in the column order of the case 1 query.
                CustomWinBiddingData customWinBiddingData = (CustomWinBiddingData) obj;
                supportSQLiteStatement.bindLong(1, customWinBiddingData.uid);
                supportSQLiteStatement.bindString(2, customWinBiddingData.winBidImpId);
                supportSQLiteStatement.bindLong(3, customWinBiddingData.bidAction);
                supportSQLiteStatement.bindLong(4, customWinBiddingData.updateTime);
                return;
            case 2:
                CBiddingRule cBiddingRule = (CBiddingRule) obj;
                // This uid is bound without nullif in the case 2 query, so a uid of 0 is stored as
                // the literal value 0.
                supportSQLiteStatement.bindLong(1, cBiddingRule.uid);
                supportSQLiteStatement.bindLong(2, cBiddingRule.taskInterval);
                supportSQLiteStatement.bindLong(3, cBiddingRule.initInterval);
                return;
            case 3:
                // Seven parameters are bound, with isCb last at index 7, matching the order uid,
                // adId, adSource, action, time, model, isCb in the case 3 SQL.
                AdRecordData adRecordData = (AdRecordData) obj;
                supportSQLiteStatement.bindLong(1, adRecordData.uid);
                supportSQLiteStatement.bindString(2, adRecordData.adId);
                supportSQLiteStatement.bindString(3, adRecordData.adSource);
                supportSQLiteStatement.bindLong(4, adRecordData.action);
                supportSQLiteStatement.bindLong(5, adRecordData.time);
                supportSQLiteStatement.bindString(6, adRecordData.model);
                // isCb is written as an integer through bindLong, the same way as the counters in
                // case 6.
                supportSQLiteStatement.bindLong(7, adRecordData.isCb);
                return;
            case 4:
                // Three integer parameters are bound, and the uid at index 1 passes through nullif
                // in the matching query.
                CmsConfig cmsConfig = (CmsConfig) obj;
                supportSQLiteStatement.bindLong(1, cmsConfig.uid);
                supportSQLiteStatement.bindLong(2, cmsConfig.aliveInterval);
                supportSQLiteStatement.bindLong(3, cmsConfig.aliveDeviation);
                return;
            case 5:
                CmsLevel cmsLevel = (CmsLevel) obj;
                supportSQLiteStatement.bindLong(1, cmsLevel.uid);
                supportSQLiteStatement.bindString(2, cmsLevel.name);
                supportSQLiteStatement.bindString(3, cmsLevel.eventName);
                // value goes through bindDouble, so it is stored as a floating-point value, unlike
                // the integer fields bound around it.
                supportSQLiteStatement.bindDouble(4, cmsLevel.value);
                return;
            case 6:
                // Nine parameters are bound: uid, adSource, then seven integer fields ending with
                // isCb at index 9.
                AdPlatformRuleData adPlatformRuleData = (AdPlatformRuleData) obj;
                supportSQLiteStatement.bindLong(1, adPlatformRuleData.uid);
                supportSQLiteStatement.bindString(2, adPlatformRuleData.adSource);
                supportSQLiteStatement.bindLong(3, adPlatformRuleData.request);
                supportSQLiteStatement.bindLong(4, adPlatformRuleData.fail);
                supportSQLiteStatement.bindLong(5, adPlatformRuleData.show);
                supportSQLiteStatement.bindLong(6, adPlatformRuleData.click);
                supportSQLiteStatement.bindLong(7, adPlatformRuleData.materialRequest);
                supportSQLiteStatement.bindLong(8, adPlatformRuleData.materialFail);
                supportSQLiteStatement.bindLong(9, adPlatformRuleData.isCb);
                return;
            case 7:
                // Eleven parameters are bound, and only the last one, tpDefaultConfig, may be
                // NULL.
                SmartAdData smartAdData = (SmartAdData) obj;
                supportSQLiteStatement.bindLong(1, smartAdData.uid);
                supportSQLiteStatement.bindString(2, smartAdData.scene);
                supportSQLiteStatement.bindLong(3, smartAdData.category);
                // The ad id comes from the getAdId() accessor rather than a direct field read, so
                // whatever that method returns is what gets stored.
                supportSQLiteStatement.bindString(4, smartAdData.getAdId());
                supportSQLiteStatement.bindString(5, smartAdData.adSource);
                supportSQLiteStatement.bindString(6, smartAdData.model);
                supportSQLiteStatement.bindLong(7, smartAdData.priority);
                supportSQLiteStatement.bindLong(8, smartAdData.cacheSwitch);
                supportSQLiteStatement.bindLong(9, smartAdData.validTime);
                supportSQLiteStatement.bindLong(10, smartAdData.channelSwitch);
                // The null check sends a missing tpDefaultConfig to bindNull, so index 11 is
                // always given a value, either NULL or the string.
                String str12 = smartAdData.tpDefaultConfig;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str12);
                }
                return;
            case 8:
                // This branch fills all 29 placeholders of the case 8 statement, which uses INSERT
                // OR REPLACE, so a row that conflicts on a constraint is replaced instead of
                // aborting the insert.
                SelectorConfig selectorConfig = (SelectorConfig) obj;
                // Positions carry the mapping here, not names: timeout fills the first listed
                // column, `uid`, and cachedTime fills `cdStartTime`.
                supportSQLiteStatement.bindLong(1, selectorConfig.timeout);
                supportSQLiteStatement.bindLong(2, selectorConfig.cachedTime);
                // Each Region contributes six values in the order left, top, right, bottom, layer,
                // flags, which fill one six-column group of the query. For example, primaryKind
                // fills indices 3 to 8.
                Region region = selectorConfig.primaryKind;
                supportSQLiteStatement.bindLong(3, region.left);
                supportSQLiteStatement.bindLong(4, region.top);
                supportSQLiteStatement.bindLong(5, region.right);
                supportSQLiteStatement.bindLong(6, region.bottom);
                supportSQLiteStatement.bindLong(7, region.layer);
                supportSQLiteStatement.bindLong(8, region.flags);
                // secondaryKind fills indices 9 to 14, the second six-column group.
                Region region2 = selectorConfig.secondaryKind;
                supportSQLiteStatement.bindLong(9, region2.left);
                supportSQLiteStatement.bindLong(10, region2.top);
                supportSQLiteStatement.bindLong(11, region2.right);
                supportSQLiteStatement.bindLong(12, region2.bottom);
                supportSQLiteStatement.bindLong(13, region2.layer);
                supportSQLiteStatement.bindLong(14, region2.flags);
                // fallbackKind fills indices 15 to 20, the third group.
                Region region3 = selectorConfig.fallbackKind;
                supportSQLiteStatement.bindLong(15, region3.left);
                supportSQLiteStatement.bindLong(16, region3.top);
                supportSQLiteStatement.bindLong(17, region3.right);
                supportSQLiteStatement.bindLong(18, region3.bottom);
                supportSQLiteStatement.bindLong(19, region3.layer);
                supportSQLiteStatement.bindLong(20, region3.flags);
                // lowKind fills indices 21 to 26, the fourth group. None of the four Region
                // references is null-checked before its fields are read.
                Region region4 = selectorConfig.lowKind;
                supportSQLiteStatement.bindLong(21, region4.left);
                supportSQLiteStatement.bindLong(22, region4.top);
                supportSQLiteStatement.bindLong(23, region4.right);
                supportSQLiteStatement.bindLong(24, region4.bottom);
                supportSQLiteStatement.bindLong(25, region4.layer);
                supportSQLiteStatement.bindLong(26, region4.flags);
                // The three Version parts fill the last three placeholders, 27 to 29, which are
                // the three frequency columns of the query.
                Version version = selectorConfig.policy;
                supportSQLiteStatement.bindLong(27, version.first);
                supportSQLiteStatement.bindLong(28, version.second);
                supportSQLiteStatement.bindLong(29, version.third);
                return;
            case 9:
                // Only two parameters are bound: uid (through nullif) and eventName.
                BlackLogEvent blackLogEvent = (BlackLogEvent) obj;
                supportSQLiteStatement.bindLong(1, blackLogEvent.uid);
                supportSQLiteStatement.bindString(2, blackLogEvent.eventName);
                return;
            case 10:
                // The binding order follows the LogEvent column list, where uid comes last.
                // requestId fills eventName, placement fills eventCate, and so on down to extra at
                // index 16.
                EventRecord eventRecord = (EventRecord) obj;
                supportSQLiteStatement.bindString(1, eventRecord.requestId);
                supportSQLiteStatement.bindString(2, eventRecord.placement);
                supportSQLiteStatement.bindString(3, eventRecord.campaign);
                supportSQLiteStatement.bindLong(4, eventRecord.sentAt);
                supportSQLiteStatement.bindString(5, eventRecord.network);
                supportSQLiteStatement.bindString(6, eventRecord.category);
                supportSQLiteStatement.bindString(7, eventRecord.status);
                supportSQLiteStatement.bindString(8, eventRecord.region);
                supportSQLiteStatement.bindString(9, eventRecord.appVersion);
                supportSQLiteStatement.bindString(10, eventRecord.deviceModel);
                // price is a boxed Double, so null is possible. It is sent to bindNull, and
                // otherwise it is unboxed for bindDouble at index 11, the eventValue column.
                Double price = eventRecord.price;
                if (price == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindDouble(11, price);
                }
                supportSQLiteStatement.bindString(12, eventRecord.currency);
                supportSQLiteStatement.bindString(13, eventRecord.source);
                supportSQLiteStatement.bindString(14, eventRecord.country);
                // errorCode is bound as an integer at index 15, which lines up with the
                // eventJsonType column of the case 10 query.
                supportSQLiteStatement.bindLong(15, eventRecord.errorCode);
                supportSQLiteStatement.bindString(16, eventRecord.extra);
                // uid is bound last, at index 17, to match the trailing nullif(?, 0) in the query,
                // so a uid of 0 becomes NULL.
                supportSQLiteStatement.bindLong(17, eventRecord.uid);
                return;
            case 11:
                // Twelve parameters are bound: uid first without nullif, then eleven URL strings
                // in the same order as the column list of the case 11 query.
                AddressData addressData = (AddressData) obj;
                supportSQLiteStatement.bindLong(1, addressData.uid);
                supportSQLiteStatement.bindString(2, addressData.urlLog);
                supportSQLiteStatement.bindString(3, addressData.urlAttribution);
                supportSQLiteStatement.bindString(4, addressData.urlPrivacy);
                supportSQLiteStatement.bindString(5, addressData.urlTerms);
                supportSQLiteStatement.bindString(6, addressData.urlFeedback);
                supportSQLiteStatement.bindString(7, addressData.urlConfig);
                supportSQLiteStatement.bindString(8, addressData.urlFcm);
                supportSQLiteStatement.bindString(9, addressData.urlCustomBidding);
                supportSQLiteStatement.bindString(10, addressData.urlDisplayAd);
                supportSQLiteStatement.bindString(11, addressData.urlWinAd);
                supportSQLiteStatement.bindString(12, addressData.urlCloudConfig);
                return;
            case 12:
                // This branch fills 64 parameters. The five scalar fields take indices 1 to 5,
                // twelve nested objects each take a run of four or five, and extras takes the
                // final index, 64.
                AdSettings2 adSettings2 = (AdSettings2) obj;
                supportSQLiteStatement.bindLong(1, adSettings2.createTime);
                supportSQLiteStatement.bindLong(2, adSettings2.width);
                supportSQLiteStatement.bindLong(3, adSettings2.height);
                supportSQLiteStatement.bindLong(4, adSettings2.padding);
                supportSQLiteStatement.bindLong(5, adSettings2.orientation);
                // A nested object that carries an index field takes five parameters, and one
                // without it takes four. cover has no index, so it takes indices 6 to 9.
                Tag tag = adSettings2.cover;
                if (tag != null) {
                    supportSQLiteStatement.bindString(6, tag.label);
                    supportSQLiteStatement.bindString(7, tag.value);
                    supportSQLiteStatement.bindLong(8, tag.start);
                    supportSQLiteStatement.bindLong(9, tag.end);
                } else {
                    // When cover is null, the same four indices, 6 to 9, are handed to
                    // MiscHelpers.bindNulls, so every placeholder still gets a value.
                    MiscHelpers.bindNulls(supportSQLiteStatement, 6, 7, 8, 9);
                }
                // style carries an index, so it occupies indices 10 to 14. Its null branch covers
                // 10 to 13 through bindNulls and 14 with a separate bindNull.
                IndexedMarker indexedMarker = adSettings2.style;
                if (indexedMarker != null) {
                    supportSQLiteStatement.bindString(10, indexedMarker.label);
                    supportSQLiteStatement.bindString(11, indexedMarker.value);
                    supportSQLiteStatement.bindLong(12, indexedMarker.start);
                    supportSQLiteStatement.bindLong(13, indexedMarker.end);
                    supportSQLiteStatement.bindLong(14, indexedMarker.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 10, 11, 12, 13);
                    supportSQLiteStatement.bindNull(14);
                }
                // skipOffset takes indices 15 to 19 under the same five-value pattern, with an
                // explicit bindNull for index 19 when it is absent.
                Badge segment = adSettings2.skipOffset;
                if (segment != null) {
                    supportSQLiteStatement.bindString(15, segment.label);
                    supportSQLiteStatement.bindString(16, segment.value);
                    supportSQLiteStatement.bindLong(17, segment.start);
                    supportSQLiteStatement.bindLong(18, segment.end);
                    supportSQLiteStatement.bindLong(19, segment.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 15, 16, 17, 18);
                    supportSQLiteStatement.bindNull(19);
                }
                // closeButton takes indices 20 to 24. A null value produces NULL across all five.
                Frame bookmark = adSettings2.closeButton;
                if (bookmark != null) {
                    supportSQLiteStatement.bindString(20, bookmark.label);
                    supportSQLiteStatement.bindString(21, bookmark.value);
                    supportSQLiteStatement.bindLong(22, bookmark.start);
                    supportSQLiteStatement.bindLong(23, bookmark.end);
                    supportSQLiteStatement.bindLong(24, bookmark.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 20, 21, 22, 23);
                    supportSQLiteStatement.bindNull(24);
                }
                // endCard has no index field, so it takes four parameters, 25 to 28.
                Label label = adSettings2.endCard;
                if (label != null) {
                    supportSQLiteStatement.bindString(25, label.label);
                    supportSQLiteStatement.bindString(26, label.value);
                    supportSQLiteStatement.bindLong(27, label.start);
                    supportSQLiteStatement.bindLong(28, label.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 25, 26, 27, 28);
                }
                // playback takes indices 29 to 32, again four values with no index.
                Ticket bound = adSettings2.playback;
                if (bound != null) {
                    supportSQLiteStatement.bindString(29, bound.label);
                    supportSQLiteStatement.bindString(30, bound.value);
                    supportSQLiteStatement.bindLong(31, bound.start);
                    supportSQLiteStatement.bindLong(32, bound.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 29, 30, 31, 32);
                }
                // network takes indices 33 to 36.
                Rating chunk = adSettings2.network;
                if (chunk != null) {
                    supportSQLiteStatement.bindString(33, chunk.label);
                    supportSQLiteStatement.bindString(34, chunk.value);
                    supportSQLiteStatement.bindLong(35, chunk.start);
                    supportSQLiteStatement.bindLong(36, chunk.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 33, 34, 35, 36);
                }
                // sound takes indices 37 to 40.
                Anchor anchor = adSettings2.sound;
                if (anchor != null) {
                    supportSQLiteStatement.bindString(37, anchor.label);
                    supportSQLiteStatement.bindString(38, anchor.value);
                    supportSQLiteStatement.bindLong(39, anchor.start);
                    supportSQLiteStatement.bindLong(40, anchor.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 37, 38, 39, 40);
                }
                // track takes indices 41 to 44.
                Marker marker = adSettings2.track;
                if (marker != null) {
                    supportSQLiteStatement.bindString(41, marker.label);
                    supportSQLiteStatement.bindString(42, marker.value);
                    supportSQLiteStatement.bindLong(43, marker.start);
                    supportSQLiteStatement.bindLong(44, marker.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 41, 42, 43, 44);
                }
                // viewport takes indices 45 to 48, the last of the four-value runs.
                Tile span = adSettings2.viewport;
                if (span != null) {
                    supportSQLiteStatement.bindString(45, span.label);
                    supportSQLiteStatement.bindString(46, span.value);
                    supportSQLiteStatement.bindLong(47, span.start);
                    supportSQLiteStatement.bindLong(48, span.end);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 45, 46, 47, 48);
                }
                // rewardRule goes back to five values, 49 to 53, including its index.
                Stamp range = adSettings2.rewardRule;
                if (range != null) {
                    supportSQLiteStatement.bindString(49, range.label);
                    supportSQLiteStatement.bindString(50, range.value);
                    supportSQLiteStatement.bindLong(51, range.start);
                    supportSQLiteStatement.bindLong(52, range.end);
                    supportSQLiteStatement.bindLong(53, range.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 49, 50, 51, 52);
                    supportSQLiteStatement.bindNull(53);
                }
                // tracker takes indices 54 to 58.
                Brand mark = adSettings2.tracker;
                if (mark != null) {
                    supportSQLiteStatement.bindString(54, mark.label);
                    supportSQLiteStatement.bindString(55, mark.value);
                    supportSQLiteStatement.bindLong(56, mark.start);
                    supportSQLiteStatement.bindLong(57, mark.end);
                    supportSQLiteStatement.bindLong(58, mark.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 54, 55, 56, 57);
                    supportSQLiteStatement.bindNull(58);
                }
                // budget takes indices 59 to 63.
                Token slot = adSettings2.budget;
                if (slot != null) {
                    supportSQLiteStatement.bindString(59, slot.label);
                    supportSQLiteStatement.bindString(60, slot.value);
                    supportSQLiteStatement.bindLong(61, slot.start);
                    supportSQLiteStatement.bindLong(62, slot.end);
                    supportSQLiteStatement.bindLong(63, slot.index);
                } else {
                    MiscHelpers.bindNulls(supportSQLiteStatement, 59, 60, 61, 62);
                    supportSQLiteStatement.bindNull(63);
                }
                // Only the id of extras is stored, at index 64, so the other fields of that object
                // are not written by this branch. Both sub-branches return here, which ends case
                // 12.
                Sticker ref = adSettings2.extras;
                if (ref != null) {
                    supportSQLiteStatement.bindLong(64, ref.id);
                    return;
                } else {
                    supportSQLiteStatement.bindNull(64);
                    return;
                }
            case 13:
                // Three integer parameters are bound: id, value and duration.
                TimedValue timedValue = (TimedValue) obj;
                supportSQLiteStatement.bindLong(1, timedValue.id);
                supportSQLiteStatement.bindLong(2, timedValue.value);
                supportSQLiteStatement.bindLong(3, timedValue.duration);
                return;
            case 14:
                // Seven parameters are bound. Six are integers, and label is bound as a string at
                // index 7.
                MeasurementEntity measurementEntity = (MeasurementEntity) obj;
                supportSQLiteStatement.bindLong(1, measurementEntity.id);
                supportSQLiteStatement.bindLong(2, measurementEntity.date);
                supportSQLiteStatement.bindLong(3, measurementEntity.systolic);
                supportSQLiteStatement.bindLong(4, measurementEntity.diastolic);
                supportSQLiteStatement.bindLong(5, measurementEntity.pulse);
                supportSQLiteStatement.bindLong(6, measurementEntity.category);
                supportSQLiteStatement.bindString(7, measurementEntity.label);
                return;
            case 15:
                // id and level are bound as integers, and the three limit values as doubles at
                // indices 3 to 5.
                Threshold threshold = (Threshold) obj;
                supportSQLiteStatement.bindLong(1, threshold.id);
                supportSQLiteStatement.bindLong(2, threshold.level);
                supportSQLiteStatement.bindDouble(3, threshold.minValue);
                supportSQLiteStatement.bindDouble(4, threshold.maxValue);
                supportSQLiteStatement.bindDouble(5, threshold.targetValue);
                return;
            case 16:
                // ratio is the only floating-point value, at index 2. The id, code and the two
                // times are bound as integers.
                Measurement measurement = (Measurement) obj;
                supportSQLiteStatement.bindLong(1, measurement.id);
                supportSQLiteStatement.bindDouble(2, measurement.ratio);
                supportSQLiteStatement.bindLong(3, measurement.code);
                supportSQLiteStatement.bindLong(4, measurement.startTime);
                supportSQLiteStatement.bindLong(5, measurement.endTime);
                return;
            case 17:
                // Six integer parameters are bound, in the order id, age, weightKg, heightCm,
                // timestamp, updatedAt.
                BodyMetrics bodyMetrics = (BodyMetrics) obj;
                supportSQLiteStatement.bindLong(1, bodyMetrics.id);
                supportSQLiteStatement.bindLong(2, bodyMetrics.age);
                supportSQLiteStatement.bindLong(3, bodyMetrics.weightKg);
                supportSQLiteStatement.bindLong(4, bodyMetrics.heightCm);
                supportSQLiteStatement.bindLong(5, bodyMetrics.timestamp);
                supportSQLiteStatement.bindLong(6, bodyMetrics.updatedAt);
                return;
            case 18:
                // Eight parameters are bound. The three booleans at indices 4 to 6 are stored as 1
                // or 0.
                AlarmTime alarmTime = (AlarmTime) obj;
                supportSQLiteStatement.bindLong(1, alarmTime.id);
                supportSQLiteStatement.bindLong(2, alarmTime.hour);
                supportSQLiteStatement.bindLong(3, alarmTime.minute);
                // Booleans are written as 1 for true and 0 for false through bindLong, because
                // SQLite has no separate boolean storage class.
                supportSQLiteStatement.bindLong(4, alarmTime.active ? 1 : 0);
                supportSQLiteStatement.bindLong(5, alarmTime.repeatsWeekly ? 1 : 0);
                supportSQLiteStatement.bindLong(6, alarmTime.vibrate ? 1 : 0);
                supportSQLiteStatement.bindLong(7, alarmTime.duration);
                supportSQLiteStatement.bindLong(8, alarmTime.createdAt);
                return;
            case 19:
                // Five parameters are bound. pinned is stored as 1 or 0 at index 4.
                NoteItem noteItem = (NoteItem) obj;
                supportSQLiteStatement.bindLong(1, noteItem.id);
                supportSQLiteStatement.bindString(2, noteItem.text);
                supportSQLiteStatement.bindLong(3, noteItem.sortOrder);
                supportSQLiteStatement.bindLong(4, noteItem.pinned ? 1 : 0);
                supportSQLiteStatement.bindLong(5, noteItem.priority);
                return;
            case 20:
                // The id at index 1 is followed by two runs of fifteen parameters, one for each
                // Settings2, covering indices 2 to 16 and 17 to 31.
                AlarmEntity alarmEntity = (AlarmEntity) obj;
                supportSQLiteStatement.bindLong(1, alarmEntity.id);
                // Within a Settings2 run, the order is weight, italic, startIndex, endIndex,
                // underlined, spacing, offset, depth, visible, family, bold, strikethrough,
                // enabled, level, flags. The six booleans become 1 or 0.
                Settings2 settings2 = alarmEntity.primarySettings;
                if (settings2 != null) {
                    supportSQLiteStatement.bindLong(2, settings2.weight);
                    supportSQLiteStatement.bindLong(3, settings2.italic ? 1 : 0);
                    supportSQLiteStatement.bindLong(4, settings2.startIndex);
                    supportSQLiteStatement.bindLong(5, settings2.endIndex);
                    supportSQLiteStatement.bindLong(6, settings2.underlined ? 1 : 0);
                    supportSQLiteStatement.bindLong(7, settings2.spacing);
                    supportSQLiteStatement.bindLong(8, settings2.offset);
                    supportSQLiteStatement.bindLong(9, settings2.depth);
                    supportSQLiteStatement.bindLong(10, settings2.visible ? 1 : 0);
                    supportSQLiteStatement.bindString(11, settings2.family);
                    supportSQLiteStatement.bindLong(12, settings2.bold ? 1 : 0);
                    supportSQLiteStatement.bindLong(13, settings2.strikethrough ? 1 : 0);
                    supportSQLiteStatement.bindLong(14, settings2.enabled ? 1 : 0);
                    supportSQLiteStatement.bindLong(15, settings2.level);
                    supportSQLiteStatement.bindLong(16, settings2.flags);
                } else {
                    // The null branch covers all fifteen slots: three bindNulls calls of four
                    // indices each handle 2 to 13, and three single bindNull calls handle 14 to
                    // 16.
                    MiscHelpers.bindNulls(supportSQLiteStatement, 2, 3, 4, 5);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 6, 7, 8, 9);
                    MiscHelpers.bindNulls(supportSQLiteStatement, 10, 11, 12, 13);
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                }
                // The secondary run repeats the same fifteen-field order, shifted by 15, so weight
                // lands at index 17 and flags at index 31.
                Settings2 settings22 = alarmEntity.secondarySettings;
                if (settings22 != null) {
                    supportSQLiteStatement.bindLong(17, settings22.weight);
                    supportSQLiteStatement.bindLong(18, settings22.italic ? 1 : 0);
                    supportSQLiteStatement.bindLong(19, settings22.startIndex);
                    supportSQLiteStatement.bindLong(20, settings22.endIndex);
                    supportSQLiteStatement.bindLong(21, settings22.underlined ? 1 : 0);
                    supportSQLiteStatement.bindLong(22, settings22.spacing);
                    supportSQLiteStatement.bindLong(23, settings22.offset);
                    supportSQLiteStatement.bindLong(24, settings22.depth);
                    supportSQLiteStatement.bindLong(25, settings22.visible ? 1 : 0);
                    supportSQLiteStatement.bindString(26, settings22.family);
                    supportSQLiteStatement.bindLong(27, settings22.bold ? 1 : 0);
                    supportSQLiteStatement.bindLong(28, settings22.strikethrough ? 1 : 0);
                    supportSQLiteStatement.bindLong(29, settings22.enabled ? 1 : 0);
                    supportSQLiteStatement.bindLong(30, settings22.level);
                    supportSQLiteStatement.bindLong(31, settings22.flags);
                    // This early return skips the null filling below, which only runs when
                    // secondarySettings is null.
                    return;
                }
                // The null filling for indices 17 to 31 mirrors the primary run's twelve plus
                // three split.
                MiscHelpers.bindNulls(supportSQLiteStatement, 17, 18, 19, 20);
                MiscHelpers.bindNulls(supportSQLiteStatement, 21, 22, 23, 24);
                MiscHelpers.bindNulls(supportSQLiteStatement, 25, 26, 27, 28);
                supportSQLiteStatement.bindNull(29);
                supportSQLiteStatement.bindNull(30);
                supportSQLiteStatement.bindNull(31);
                return;
            case 21:
                // Nine parameters are bound. There is no id field, and startTime comes first at
                // index 1.
                RecordInfo recordInfo = (RecordInfo) obj;
                supportSQLiteStatement.bindLong(1, recordInfo.startTime);
                supportSQLiteStatement.bindLong(2, recordInfo.endTime);
                supportSQLiteStatement.bindString(3, recordInfo.title);
                supportSQLiteStatement.bindLong(4, recordInfo.count);
                supportSQLiteStatement.bindLong(5, recordInfo.flag);
                supportSQLiteStatement.bindString(6, recordInfo.content);
                supportSQLiteStatement.bindLong(7, recordInfo.unit);
                supportSQLiteStatement.bindLong(8, recordInfo.dataSize);
                supportSQLiteStatement.bindLong(9, recordInfo.checksum);
                return;
            case 22:
                // Four integer parameters are bound: id, sequence, index, timestamp.
                Interval interval = (Interval) obj;
                supportSQLiteStatement.bindLong(1, interval.id);
                supportSQLiteStatement.bindLong(2, interval.sequence);
                supportSQLiteStatement.bindLong(3, interval.index);
                supportSQLiteStatement.bindLong(4, interval.timestamp);
                return;
            case 23:
                // Five parameters are bound. pinned at index 3 and archived at index 5 are stored
                // as 1 or 0.
                NoteEntity noteEntity = (NoteEntity) obj;
                supportSQLiteStatement.bindLong(1, noteEntity.id);
                supportSQLiteStatement.bindString(2, noteEntity.text);
                supportSQLiteStatement.bindLong(3, noteEntity.pinned ? 1 : 0);
                supportSQLiteStatement.bindLong(4, noteEntity.createdAt);
                supportSQLiteStatement.bindLong(5, noteEntity.archived ? 1 : 0);
                return;
            case 24:
                // Six parameters are bound. finished is stored as 1 or 0 at index 6.
                Session session = (Session) obj;
                supportSQLiteStatement.bindLong(1, session.id);
                supportSQLiteStatement.bindLong(2, session.priority);
                supportSQLiteStatement.bindLong(3, session.startTime);
                supportSQLiteStatement.bindLong(4, session.endTime);
                supportSQLiteStatement.bindLong(5, session.elapsed);
                supportSQLiteStatement.bindLong(6, session.finished ? 1 : 0);
                return;
            case 25:
                TodayWaterData todayWaterData = (TodayWaterData) obj;
                // Three integer parameters are bound: id, todayDateTime, todayTargetWater.
                supportSQLiteStatement.bindLong(1, todayWaterData.id);
                supportSQLiteStatement.bindLong(2, todayWaterData.todayDateTime);
                supportSQLiteStatement.bindLong(3, todayWaterData.todayTargetWater);
                return;
            case 26:
                // Binds a Session exactly as case 24 does. The two cases differ only in the SQL
                // text that createQuery returns for each.
                Session session2 = (Session) obj;
                supportSQLiteStatement.bindLong(1, session2.id);
                supportSQLiteStatement.bindLong(2, session2.priority);
                supportSQLiteStatement.bindLong(3, session2.startTime);
                supportSQLiteStatement.bindLong(4, session2.endTime);
                supportSQLiteStatement.bindLong(5, session2.elapsed);
                supportSQLiteStatement.bindLong(6, session2.finished ? 1 : 0);
                return;
            default:
                // Any entityType not listed above is bound as a TodayWaterData with the same three
                // values as case 25, so passing an object of another class throws
                // ClassCastException.
                TodayWaterData todayWaterData2 = (TodayWaterData) obj;
                supportSQLiteStatement.bindLong(1, todayWaterData2.id);
                supportSQLiteStatement.bindLong(2, todayWaterData2.todayDateTime);
                supportSQLiteStatement.bindLong(3, todayWaterData2.todayTargetWater);
                return;
        }
    }

    /**
     * Room compiles the returned text into the statement that bind then fills, so the number and
     * order of placeholders here must match the bind branch with the same case number.
     */
    @Override
    public final String createQuery() {
        switch (entityType) {
            case 0:
                // nullif(?, 0) returns NULL when the bound uid is 0 and the uid itself otherwise.
                // OR ABORT makes a constraint conflict stop the statement, leaving the table
                // unchanged.
                return "INSERT OR ABORT INTO `CBiddingData` (`uid`,`adSource`,`num`,`adId`,`model`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `CustomWinBiddingData` (`uid`,`winBidImpId`,`bidAction`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
            case 2:
                // All three placeholders are plain, so the uid bound in case 2 of bind is stored
                // exactly as given, including 0.
                return "INSERT OR ABORT INTO `CBiddingRule` (`uid`,`taskInterval`,`initInterval`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `AdRecordData` (`uid`,`adId`,`adSource`,`action`,`time`,`model`,`isCb`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `CmsConfig` (`uid`,`aliveInterval`,`aliveDeviation`) VALUES (nullif(?, 0),?,?)";
            case 5:
                return "INSERT OR ABORT INTO `CmsLevel` (`uid`,`name`,`eventName`,`value`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                // The nine columns line up one-to-one with the nine binds of case 6.
                return "INSERT OR ABORT INTO `AdPlatformRuleData` (`uid`,`adSource`,`request`,`fail`,`show`,`click`,`materialRequest`,`materialFail`,`isCb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR ABORT INTO `SmartAdData` (`uid`,`scene`,`category`,`adId`,`adSource`,`model`,`priority`,`cacheSwitch`,`validTime`,`channelSwitch`,`tpDefaultConfig`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // This is the only listed query that uses OR REPLACE. It lists 29 columns with
                // plain placeholders, matching the 29 binds of case 8 in order.
                return "INSERT OR REPLACE INTO `AdRuleData` (`uid`,`cdStartTime`,`adSwitchappOpenAdSwitch`,`adSwitchcBiddingSwitch`,`adSwitchcBiddingApiSwitch`,`adSwitchcBiddingNativeSwitch`,`adSwitchcBiddingBannerSwitch`,`adSwitchcBiddingEstimateSwitch`,`adGoogleSwitchappOpenAdSwitch`,`adGoogleSwitchcBiddingSwitch`,`adGoogleSwitchcBiddingApiSwitch`,`adGoogleSwitchcBiddingNativeSwitch`,`adGoogleSwitchcBiddingBannerSwitch`,`adGoogleSwitchcBiddingEstimateSwitch`,`adMetaSwitchappOpenAdSwitch`,`adMetaSwitchcBiddingSwitch`,`adMetaSwitchcBiddingApiSwitch`,`adMetaSwitchcBiddingNativeSwitch`,`adMetaSwitchcBiddingBannerSwitch`,`adMetaSwitchcBiddingEstimateSwitch`,`adOtherSwitchappOpenAdSwitch`,`adOtherSwitchcBiddingSwitch`,`adOtherSwitchcBiddingApiSwitch`,`adOtherSwitchcBiddingNativeSwitch`,`adOtherSwitchcBiddingBannerSwitch`,`adOtherSwitchcBiddingEstimateSwitch`,`frequencycd`,`frequencynumber`,`frequencyinterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `BlackLogEvent` (`uid`,`eventName`) VALUES (nullif(?, 0),?)";
            case 10:
                // The uid column is listed last with nullif, matching bind index 17 of case 10.
                // Index 11, eventValue, may receive NULL from a missing price.
                return "INSERT OR ABORT INTO `LogEvent` (`eventName`,`eventCate`,`eventAction`,`eventStamp`,`eventExtra1`,`eventExtra2`,`eventExtra3`,`eventExtra4`,`eventExtra5`,`eventExtraJson`,`eventValue`,`eventTransactionId`,`eventCurrency`,`eventPlatform`,`eventJsonType`,`eTag`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 11:
                // There is no nullif on uid here, so the uid value from case 11 of bind is stored
                // as given.
                return "INSERT OR ABORT INTO `AddressData` (`uid`,`urlLog`,`urlAttribution`,`urlPrivacy`,`urlTerms`,`urlFeedback`,`urlConfig`,`urlFcm`,`urlCustomBidding`,`urlDisplayAd`,`urlWinAd`,`urlCloudConfig`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // From case 12 onward, the SQL text comes from StringDecoder.decode rather than a
                // literal, so the placeholder counts that bind relies on, such as 64 for case 12,
                // are set by whatever that call returns.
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
            default:
                // Any entityType outside 0 to 26 also gets its text from StringDecoder.decode,
                // pairing with the TodayWaterData binding in the default branch of bind.
                return StringDecoder.decode("");
        }
    }
}
