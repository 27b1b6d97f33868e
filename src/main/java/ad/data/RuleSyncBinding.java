/*
 * Bundles four unrelated roles behind one class that reuses the same three untyped fields. As a
 * view binding, `target` is the root `RelativeLayout` and the other two fields are child
 * `FrameLayout`s. As a DAO, `target` is a Room database, `helper` an insert adapter and `handler`
 * a delete/update adapter. As an image reader, `target` is Glide's stream rewinder, `helper` an
 * `ArrayPool` and `handler` a list of header parsers. As a result listener, all three are
 * `PrefItem`s. Each method casts the fields to the types its role needs, so an instance works only
 * for the role its constructor arguments match.
 */
package ad.data;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.model.Region;
import app.ad.model.SelectorConfig;
import app.ad.model.Version;
import app.database.LogEventDao;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.AlarmEntity;
import app.model.Settings2;
import app.settings.AnalyticsSync;
import app.settings.ResultListener;
import event.SlotInfo;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import imaging.Refreshable;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.binding2.PrefItem;
import app.strings.StringDecoder;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class RuleSyncBinding implements ViewBinding, LogEventDao, Refreshable, ResultListener {
  /**
   * Cast per method to the root layout, a Room database, a stream rewinder or a `PrefItem`,
   * depending on the role in use.
   */
  public Object target;

  public Object helper;

  public Object handler;

  /**
   * Stores the three objects unchecked; a wrong type only surfaces as a `ClassCastException` when
   * a method casts it.
   */
  public RuleSyncBinding(Object target, Object helper, Object handler) {
    this.target = target;
    this.helper = helper;
    this.handler = handler;
  }

  /**
   * Leaves all three fields null; they are public, so callers may assign them afterwards.
   */
  public RuleSyncBinding() {}

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever was stored as `target`; `inflate` stores the inflated root there.
    return (RelativeLayout) target;
  }

  @NonNull
  public static RuleSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add the root view to a
    // hierarchy.
    View rootView = inflater.inflate(R.layout.activity_calendar_detail, null, false);
    int id;
    // Each lookup writes its id into `id` before searching, so a break leaves `id` holding the
    // first view that was not found.
    missingId: {
      id = R.id.refreshLayout;
      FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      FrameLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new RuleSyncBinding((RelativeLayout) rootView, refreshLayout, rvContent);
    }
    // For example, if `rvContent` is absent, `id` holds `R.id.rvContent` and the exception message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onResult(SlotInfo slotInfo) {
    StringDecoder.decode("");
    Objects.toString(slotInfo);
    StringDecoder.decode("");
  }

  @Override
  public void onKeyedResult(String key, SlotInfo slotInfo) {
    // Parses the slot's detail as JSON and writes up to three preferences in order: a string, a
    // long, then the current time. Any exception, such as invalid JSON or a field that is not a
    // `PrefItem`, is printed and swallowed. Writes made before the failure remain saved.
    StringDecoder.decode("");
    Objects.toString(slotInfo);
    StringDecoder.decode("");
    try {
      JSONObject json = new JSONObject(slotInfo.getDetail());
      PrefItem objectPref = (PrefItem) target;
      PrefItem objectPref2 = (PrefItem) helper;
      String optString = json.optString(StringDecoder.decode(""));
      // An empty string counts as absent, so the first preference keeps its previous value rather
      // than being blanked.
      if (optString.length() <= 0) {
        optString = null;
      }
      if (optString != null) {
        KProperty keyProperty = AnalyticsSync.delegatedProperties[8];
        objectPref.saveTo(optString, objectPref.key);
      }
      // `optLong` yields 0 when the key is missing or not numeric, so the second preference is
      // always written, possibly with 0.
      long optLong = json.optLong(StringDecoder.decode(""));
      KProperty[] properties = AnalyticsSync.delegatedProperties;
      KProperty valueProperty = properties[7];
      objectPref2.saveTo(optLong, objectPref2.key);
      PrefItem objectPref3 = (PrefItem) handler;
      // The timestamp records when this result was handled, and it is written even when the string
      // value was absent.
      long currentTimeMillis = System.currentTimeMillis();
      KProperty timeProperty = properties[6];
      objectPref3.saveTo(currentTimeMillis, objectPref3.key);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void insertWin(SelectorConfig item) {
    RoomDatabase database = (SmartDatabase_Impl) target;
    // Room's guard against running this blocking call inside a coroutine-based transaction on the
    // same thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ((MultiEntityDeleteUpdateAdapter) handler).handle(item);
      // Reached only if the adapter returns normally; otherwise `endTransaction` rolls the change
      // back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateWin(SelectorConfig item) {
    RoomDatabase database = (SmartDatabase_Impl) target;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ((MultiEntityInsertAdapter) helper).insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public AlarmEntity loadHealthSummary() {
    // Column layout: 0–14 form the first `Settings2`, 15–29 the second, and 30 holds the uid.
    RoomSQLiteQuery acquire = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
    RoomDatabase database = (HealthDatabase_Impl) target;
    database.assertNotSuspendingTransaction();
    AlarmEntity summary = null;
    Cursor query = DBUtil.query(database, acquire, false, null);
    try {
      if (query.moveToFirst()) {
        // Only the first row is read; any further rows are ignored.
        long uid = query.getLong(30);
        Settings2 newsRepository = null;
        // This group becomes null only when all fifteen columns are null. For example, if only
        // column 9 has a value, a `Settings2` is still built.
        Settings2 roomLogsSettings = (query.isNull(0) && query.isNull(1) && query.isNull(2)
            && query.isNull(3) && query.isNull(4) && query.isNull(5) && query.isNull(6)
            && query.isNull(7) && query.isNull(8) && query.isNull(9) && query.isNull(10)
            && query.isNull(11) && query.isNull(12) && query.isNull(13) && query.isNull(14)) ? null : new Settings2(query.getInt(0), query.getInt(1) != 0, query.getInt(2), query.getInt(3), query.getInt(4) != 0, query.getInt(5), query.getInt(6), query.getInt(7), query.getInt(8) != 0, query.getString(9), query.getInt(10) != 0, query.getInt(11) != 0, query.getInt(12) != 0, query.getInt(13), query.getInt(14));
        // Same all-null rule for columns 15–29, written as "any column not null".
        if (!query.isNull(15) || !query.isNull(16) || !query.isNull(17) || !query.isNull(18) || !query.isNull(19) || !query.isNull(20) || !query.isNull(21) || !query.isNull(22) || !query.isNull(23) || !query.isNull(24) || !query.isNull(25) || !query.isNull(26) || !query.isNull(27) || !query.isNull(28) || !query.isNull(29)) {
          newsRepository = new Settings2(query.getInt(15), query.getInt(16) != 0, query.getInt(17), query.getInt(18), query.getInt(19) != 0, query.getInt(20), query.getInt(21), query.getInt(22), query.getInt(23) != 0, query.getString(24), query.getInt(25) != 0, query.getInt(26) != 0, query.getInt(27) != 0, query.getInt(28), query.getInt(29));
        }
        summary = new AlarmEntity(uid, roomLogsSettings, newsRepository);
      }
      // Null when the query returns no rows.
      return summary;
    } finally {
      // Closes the cursor and returns the query to Room's pool whether or not reading succeeded.
      query.close();
      acquire.release();
    }
  }

  @Override
  public SelectorConfig getWinRecord() {
    // Columns 0–23 are four groups of six switches, 24–26 are the frequency values, 27 is uid and
    // 28 is cdStartTime.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `adSwitchappOpenAdSwitch`, `adSwitchcBiddingSwitch`, `adSwitchcBiddingApiSwitch`, `adSwitchcBiddingNativeSwitch`, `adSwitchcBiddingBannerSwitch`, `adSwitchcBiddingEstimateSwitch`, `adGoogleSwitchappOpenAdSwitch`, `adGoogleSwitchcBiddingSwitch`, `adGoogleSwitchcBiddingApiSwitch`, `adGoogleSwitchcBiddingNativeSwitch`, `adGoogleSwitchcBiddingBannerSwitch`, `adGoogleSwitchcBiddingEstimateSwitch`, `adMetaSwitchappOpenAdSwitch`, `adMetaSwitchcBiddingSwitch`, `adMetaSwitchcBiddingApiSwitch`, `adMetaSwitchcBiddingNativeSwitch`, `adMetaSwitchcBiddingBannerSwitch`, `adMetaSwitchcBiddingEstimateSwitch`, `adOtherSwitchappOpenAdSwitch`, `adOtherSwitchcBiddingSwitch`, `adOtherSwitchcBiddingApiSwitch`, `adOtherSwitchcBiddingNativeSwitch`, `adOtherSwitchcBiddingBannerSwitch`, `adOtherSwitchcBiddingEstimateSwitch`, `frequencycd`, `frequencynumber`, `frequencyinterval`, `AdRuleData`.`uid` AS `uid`, `AdRuleData`.`cdStartTime` AS `cdStartTime` FROM AdRuleData", 0);
    RoomDatabase database = (SmartDatabase_Impl) target;
    database.assertNotSuspendingTransaction();
    SelectorConfig slotConfig = null;
    Cursor query = DBUtil.query(database, acquire, false, null);
    try {
      if (query.moveToFirst()) {
        long uid = query.getLong(27);
        Region news = new Region(query.getInt(0), query.getInt(1), query.getInt(2), query.getInt(3), query.getInt(4), query.getInt(5));
        Region vpnModel = new Region(query.getInt(6), query.getInt(7), query.getInt(8), query.getInt(9), query.getInt(10), query.getInt(11));
        Region listener = new Region(query.getInt(12), query.getInt(13), query.getInt(14), query.getInt(15), query.getInt(16), query.getInt(17));
        Region upgrade = new Region(query.getInt(18), query.getInt(19), query.getInt(20), query.getInt(21), query.getInt(22), query.getInt(23));
        // The three frequency columns form the `Version`. cdStartTime is not a constructor
        // argument, so it is set afterwards through `setCachedTime`.
        slotConfig = new SelectorConfig(uid, news, vpnModel, listener, upgrade, new Version(query.getInt(24), query.getInt(25), query.getInt(26)));
        slotConfig.setCachedTime(query.getLong(28));
      }
      return slotConfig;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override
  public void syncLength() {
    // Caps the mark limit at the current buffer size
    ((com.bumptech.glide.load.data.InputStreamRewinder) target).fixMarkLimits();
  }

  @Override
  public ImageHeaderParser.ImageType getImageType() throws IOException {
    // Rewinds the shared stream, then resets it to its mark so the parsers in `handler` start
    // reading at the first byte. The `ArrayPool` in `helper` supplies their temporary buffers.
    RecyclableBufferedInputStream recyclableStream = (RecyclableBufferedInputStream) ((com.bumptech.glide.load.data.InputStreamRewinder) target).rewindAndGet();
    recyclableStream.reset();
    return ImageHeaderParserUtils.getType((ArrayList) handler, recyclableStream, (ArrayPool) helper);
  }

  @Override
  public int getOrientation() throws IOException {
    RecyclableBufferedInputStream recyclableStream = (RecyclableBufferedInputStream) ((com.bumptech.glide.load.data.InputStreamRewinder) target).rewindAndGet();
    // Needs the same rewind and reset, because a previous type or orientation probe may already
    // have consumed header bytes.
    recyclableStream.reset();
    return ImageHeaderParserUtils.getOrientation((ArrayList) handler, recyclableStream, (ArrayPool) helper);
  }

  @Override
  public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
    RecyclableBufferedInputStream recyclableStream = (RecyclableBufferedInputStream) ((com.bumptech.glide.load.data.InputStreamRewinder) target).rewindAndGet();
    recyclableStream.reset();
    // Decodes with no padding rectangle. `BitmapFactory` returns null when the data cannot be
    // decoded, or when `options` requests bounds only.
    return BitmapFactory.decodeStream(recyclableStream, null, options);
  }
}
