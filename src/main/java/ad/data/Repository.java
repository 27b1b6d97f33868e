/*
 * Repository serves two roles, chosen by which constructor builds it. Built from strings and a
 * ReferrerStore, it is a ResultListener: it reports each callback result to the app's event sink
 * and to Firebase Analytics, records which tags were present, and keeps the first campaign and
 * source values found in a JSON reply. Built from a HealthDatabase_Impl, it runs Room queries that
 * load one record together with its child rows in a single transaction. The four fields are typed
 * Object and cast at each use, so a method only works on an instance built by the matching
 * constructor.
 */
package ad.data;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.binding2.PrefItem;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.AlarmTime;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.settings.AnalyticsSync;
import app.settings.ResultListener;
import app.settings.ReferrerStore;
import app.ui.LambdaDispatcher;
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.google.firebase.analytics.FirebaseAnalytics;
import event.AnalyticsDefaults;
import event.EventSource;
import event.SlotInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import org.json.JSONObject;
import app.strings.StringDecoder;

public final class Repository implements ResultListener {

    /**
     * A String under the first constructor and the HealthDatabase_Impl under the second; the query
     * methods cast it to the database and the callbacks to String, so each group throws
     * ClassCastException on the other kind of instance.
     */
    public final Object database;
    /**
     * A String (the locationTag argument) under the first constructor, an insert adapter under the
     * second.
     */
    public final Object sourceTag;
    /**
     * A String (the attributionTag argument) under the first constructor, a delete/update adapter
     * under the second; only onKeyedResult reads it, as a String.
     */
    public final Object pageName;
    /**
     * The ReferrerStore whose preference items the callbacks read and write, or a second
     * delete/update adapter when built from the database.
     */
    public final Object settings;

    /**
     * Builds the callback form: locationTag is kept as sourceTag and attributionTag as pageName.
     */
    public Repository(String database, boolean attributionTagChanged, String locationTag, String attributionTag, String message, ReferrerStore settings) {
        this.database = database;
        this.sourceTag = locationTag;
        this.pageName = attributionTag;
        this.settings = settings;
    }

    @Override
    public void onResult(SlotInfo slotInfo) {
        app.strings.StringDecoder.decode("");
        Objects.toString(slotInfo);
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        IapSetup helper = AppInitializer.helper;
        helper.getClass();
        // The event sink comes from the shared app component, so the app must be initialised
        // before this callback can run.
        AnalyticsSync analyticsSync = IapSetup.getAppComponent().eventSink;
        EventSource eventSource = EventSource.CALLBACK;
        AnalyticsDefaults defaults = AnalyticsDefaults.DEFAULT;
        // Holds a single entry whose value is "index:message", so index 3 with message "timeout"
        // is sent as "3:timeout".
        LinkedHashMap map = new LinkedHashMap<>();
        int index = slotInfo.getIndex();
        String message = slotInfo.getMessage();
        String resultCode = index + ":" + message;
        map.put(app.strings.StringDecoder.decode(""), resultCode);
        Unit unit = Unit.INSTANCE;
        ReferrerStore settings = (ReferrerStore) this.settings;
        settings.getClass();
        KProperty[] delegates = ReferrerStore.delegates;
        KProperty property = delegates[4];
        PrefItem firstEventPending = settings.firstEventPending;
        String pendingKey = firstEventPending.key;
        // The pending flag is read before sending so that the event carries it, and cleared only
        // afterwards. This way just the first result reported after the flag is set goes out
        // marked as first.
        boolean isFirstEvent = (Boolean) firstEventPending.loadFrom(firstEventPending.defaultValue, pendingKey);
        AnalyticsSync.sendEvent(analyticsSync, app.strings.StringDecoder.decode(""), eventSource, defaults, map, null, isFirstEvent, 16);
        KProperty property1 = delegates[4];
        String pendingKey2 = firstEventPending.key;
        // The flag is read again after sendEvent and written as FALSE only if it is still set, so
        // later results are not sent as first events.
        if ((Boolean) firstEventPending.loadFrom(firstEventPending.defaultValue, pendingKey2)) {
            KProperty property2 = delegates[4];
            firstEventPending.saveTo(Boolean.FALSE, firstEventPending.key);
        }
        String eventName = app.strings.StringDecoder.decode("");
        Bundle eventParams = new Bundle();
        eventParams.putString(app.strings.StringDecoder.decode(""), (String) this.database);
        eventParams.putString(app.strings.StringDecoder.decode(""), (String) this.sourceTag);
        String versionKey = app.strings.StringDecoder.decode("");
        PackageInfo packageInfo = IapSetup.getAppComponent().packageInfo;
        String versionName;
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        } else {
            versionName = null;
        }
        // A missing PackageInfo or versionName is sent as an empty string rather than null.
        eventParams.putString(versionKey, versionName == null ? "" : versionName);
        String resultValue = index + ":" + message;
        eventParams.putString(app.strings.StringDecoder.decode(""), resultValue);
        // Any exception from Firebase Analytics is caught and printed, so a logging failure never
        // leaves the callback.
        try {
            helper.getClass();
            FirebaseAnalytics.getInstance(IapSetup.getAppComponent().getContext()).logEvent(eventName, eventParams);
            Objects.toString(eventParams);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Binds the id as the only argument and runs the parent query and the child query inside one
     * transaction, so both read the same state of the database. Returns null when no row matches.
     */
    public MeasurementRecord getRecordWithChildren(long id) {
        RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(1,
                "",
                "");
        _statement.bindLong(1, id);
        RoomDatabase database = (HealthDatabase_Impl) this.database;
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        MeasurementRecord _result;
        try {
            Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                int idColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int startColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int systolicColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int diastolicColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int pulseColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int noteColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int tagColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int onboardColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                int updatedAtColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, app.strings.StringDecoder.decode(""));
                // Maps each parent id to an empty list that loadChildrenInto fills; containsKey
                // keeps one list per id even when rows repeat.
                LongSparseArray _collectionchildItemsByDate = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(idColumnIndex);
                    if (!_collectionchildItemsByDate.containsKey(_tmpKey)) {
                        _collectionchildItemsByDate.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Rewinds the cursor after the key-collecting pass so that the parent row can be
                // read again below.
                _cursor.moveToPosition(-1);
                loadChildrenInto(_collectionchildItemsByDate);
                if (_cursor.moveToFirst()) {
                    // Column indexes are resolved by name above, and the argument order here must
                    // match the RecordInfo constructor.
                    RecordInfo _tmpDate2 = new RecordInfo(_cursor.getLong(idColumnIndex), _cursor.getLong(startColumnIndex), _cursor.getString(systolicColumnIndex), _cursor.getInt(diastolicColumnIndex), _cursor.getInt(pulseColumnIndex), _cursor.getString(noteColumnIndex), _cursor.getInt(tagColumnIndex), _cursor.getLong(onboardColumnIndex), _cursor.getLong(updatedAtColumnIndex));
                    // The list for this id always exists here, because the first pass created one
                    // for every row; it is empty when the record has no children.
                    ArrayList arrayList = (ArrayList) _collectionchildItemsByDate.get(_cursor.getLong(idColumnIndex));
                    _result = new MeasurementRecord(_tmpDate2, arrayList);
                } else {
                    _result = null;
                }
                // Only marked successful after mapping completes; if anything throws first,
                // endTransaction in the outer finally rolls back.
                database.setTransactionSuccessful();
            } finally {
                // Cursor and statement are released even on failure, before the transaction ends.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public void onKeyedResult(String result, SlotInfo slotInfo) {
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        app.strings.StringDecoder.decode("");
        IapSetup helper = AppInitializer.helper;
        helper.getClass();
        AnalyticsSync analyticsSync = IapSetup.getAppComponent().eventSink;
        EventSource eventSource = EventSource.CALLBACK;
        AnalyticsDefaults defaults = AnalyticsDefaults.DEFAULT;
        // Unlike onResult, this passes no parameter map and always sends true for the first-event
        // flag.
        AnalyticsSync.sendEvent(analyticsSync, app.strings.StringDecoder.decode(""), eventSource, defaults, null, null, true, 24);
        String eventName = app.strings.StringDecoder.decode("");
        Bundle eventParams = new Bundle();
        String databaseKey = app.strings.StringDecoder.decode("");
        String database = (String) this.database;
        eventParams.putString(databaseKey, database);
        String sourceTagKey = app.strings.StringDecoder.decode("");
        String sourceTag = (String) this.sourceTag;
        eventParams.putString(sourceTagKey, sourceTag);
        String versionKey = app.strings.StringDecoder.decode("");
        PackageInfo packageInfo = IapSetup.getAppComponent().packageInfo;
        String versionName;
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        } else {
            versionName = null;
        }
        eventParams.putString(versionKey, versionName == null ? "" : versionName);
        Unit unit = Unit.INSTANCE;
        try {
            helper.getClass();
            FirebaseAnalytics.getInstance(IapSetup.getAppComponent().getContext()).logEvent(eventName, eventParams);
            Objects.toString(eventParams);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
        // database and sourceTag must be non-null Strings here; an empty string leaves the
        // matching seen flag untouched.
        int length = database.length();
        ReferrerStore settings = (ReferrerStore) this.settings;
        // Each flag is only ever set to TRUE here, never cleared, so once a non-empty value has
        // been seen it stays recorded.
        if (length > 0) {
            settings.getClass();
            KProperty prop = ReferrerStore.delegates[3];
            Boolean value = Boolean.TRUE;
            PrefItem item = settings.databaseSeen;
            item.saveTo(value, item.key);
        }
        if (sourceTag.length() > 0) {
            settings.getClass();
            KProperty publisher = ReferrerStore.delegates[5];
            Boolean publisherValue = Boolean.TRUE;
            PrefItem publisherName = settings.calendarDay;
            publisherName.saveTo(publisherValue, publisherName.key);
        }
        if (((String) this.pageName).length() > 0) {
            settings.getClass();
            KProperty page = ReferrerStore.delegates[10];
            Boolean pageValue = Boolean.TRUE;
            PrefItem pageNameSeen = settings.pageNameSeen;
            pageNameSeen.saveTo(pageValue, pageNameSeen.key);
        }
        PrefItem source = settings.source;
        PrefItem campaign = settings.campaign;
        try {
            JSONObject json = new JSONObject(result);
            // optString yields an empty string for a missing key, which the length check then
            // treats as absent.
            String campaignValue = json.optString(app.strings.StringDecoder.decode(""));
            if (campaignValue.length() > 0) {
                KProperty[] delegates = ReferrerStore.delegates;
                KProperty campaignProp = delegates[6];
                String campaignKey = campaign.key;
                // Only the first received value is kept
                if (((String) campaign.loadFrom(campaign.defaultValue, campaignKey)).length() == 0) {
                    KProperty campaignProp2 = delegates[6];
                    campaign.saveTo(campaignValue, campaign.key);
                    String campaignExtraValue = json.optString(app.strings.StringDecoder.decode(""));
                    KProperty campaignExtraProp = delegates[7];
                    PrefItem campaignExtra = settings.campaignExtra;
                    campaignExtra.saveTo(campaignExtraValue, campaignExtra.key);
                    String campaignEvent = app.strings.StringDecoder.decode("");
                    try {
                        FirebaseAnalytics.getInstance(IapSetup.getAppComponent().getContext()).logEvent(campaignEvent, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.toString();
                    }
                }
            }
            String sourceValue = json.optString(app.strings.StringDecoder.decode(""));
            if (sourceValue.length() > 0) {
                KProperty[] delegates = ReferrerStore.delegates;
                KProperty sourceProp = delegates[8];
                String sourceKey = source.key;
                // Same first-value-wins rule as the campaign, but no analytics event is logged for
                // the source.
                if (((String) source.loadFrom(source.defaultValue, sourceKey)).length() == 0) {
                    KProperty sourceProp2 = delegates[8];
                    source.saveTo(sourceValue, source.key);
                    String sourceExtraValue = json.optString(app.strings.StringDecoder.decode(""));
                    KProperty sourceExtraProp = delegates[9];
                    PrefItem sourceExtra = settings.sourceExtra;
                    sourceExtra.saveTo(sourceExtraValue, sourceExtra.key);
                }
            }
            AppInitializer.helper.getClass();
            // Reached only when the JSON parsed and every save succeeded.
            IapSetup.getAppComponent().eventSink.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the lists in _tmpMap, keyed by parent id, with AlarmTime rows whose key column
     * matches. Rows for keys not in the map are ignored, and an empty map returns without
     * querying.
     */
    public void loadChildrenInto(LongSparseArray _tmpMap) {
        if (_tmpMap.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_tmpMap.size() > 999) {
            // 999 is SQLite's classic limit on bound variables. Room's helper splits the map into
            // batches of at most 999 keys and passes each batch to the callback.
            RelationUtil.recursiveFetchLongSparseArray(_tmpMap, true, (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 24));
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(app.strings.StringDecoder.decode(""));
        int _inputSize = _tmpMap.size();
        // Adds one placeholder per key, so three keys give "?,?,?" inside the IN list.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(app.strings.StringDecoder.decode(""));
        String _sql = stringBuilder.toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int _cursorIndexOfKey = 0; _cursorIndexOfKey < _tmpMap.size(); _cursorIndexOfKey++) {
            // SQLite arguments are 1-based, hence the separate counter that starts at 1.
            _statement.bindLong(_argIndex, _tmpMap.keyAt(_cursorIndexOfKey));
            _argIndex++;
        }
        // Runs without its own transaction; getRecordWithChildren calls it inside its open
        // transaction.
        Cursor _cursor = DBUtil.query((HealthDatabase_Impl) this.database, _statement, false, null);
        try {
            int _tmpColumnIndex = CursorUtil.getColumnIndex(_cursor, app.strings.StringDecoder.decode(""));
            // Without the key column no row can be matched to a parent, so the lists stay empty;
            // the finally still closes the cursor.
            if (_tmpColumnIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                ArrayList _tmpChildList2 = (ArrayList) _tmpMap.get(_cursor.getLong(_tmpColumnIndex));
                if (_tmpChildList2 != null) {
                    // Reads columns by fixed position 0 to 7, so the select order must match.
                    // Integer columns 3 to 5 become booleans, where any non-zero value is true.
                    AlarmTime _item = new AlarmTime(_cursor.getLong(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3) != 0, _cursor.getInt(4) != 0, _cursor.getInt(5) != 0, _cursor.getInt(6), _cursor.getLong(7));
                    _tmpChildList2.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds the database form: all three adapters share the same database instance.
     */
    public Repository(HealthDatabase_Impl database) {
        this.database = database;
        this.sourceTag = new MultiEntityInsertAdapter(database, 21);
        this.pageName = new MultiEntityDeleteUpdateAdapter(database, 24);
        this.settings = new MultiEntityDeleteUpdateAdapter(database, 25);
    }
}
