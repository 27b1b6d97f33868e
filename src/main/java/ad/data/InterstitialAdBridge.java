/*
 * Implements three unrelated interfaces on one object and reads its three untyped fields through
 * casts that depend on the role the caller set up. As a CMS DAO, dataSource is the SmartDatabase,
 * delegate an insert adapter and helper a delete-all statement. As a transformer, dataSource is a
 * bitmap pool, delegate the bitmap transformer and helper the GIF transformer. As an interstitial
 * listener, dataSource is a coroutine continuation, delegate the InterstitialAdLoader and helper
 * the TUInterstitial. A method called on an object set up for a different role fails with
 * ClassCastException.
 */
package ad.data;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.interstitial.api.TUInterstitial;
import com.torvolia.interstitial.api.TUInterstitialListener;

import app.ads.InterstitialAdLoader;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import app.database.CmsDao;
import app.database.DeleteAllStatement;
import app.database.MultiEntityInsertAdapter;
import event.ScoredEntry;
import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import resource.DrawableResource;
import load.TargetSize;
import transform.ResourceTransformer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Serves several roles (CMS DAO, drawable transformer, interstitial listener);
 * the three fields hold whatever the role in use needs.
 */
public final class InterstitialAdBridge implements CmsDao, TUInterstitialListener, ResourceTransformer {
    public Object dataSource;
    public Object delegate;
    public Object helper;

    /** The database of the notification log role. */
    public androidx.room.RoomDatabase getDatabase() {
        return (androidx.room.RoomDatabase) dataSource;
    }

    /**
     * Stores the three role objects as given; nothing is checked until a method casts them.
     */
    public InterstitialAdBridge(Object dataSource, Object delegate, Object helper) {
        this.dataSource = dataSource;
        this.delegate = delegate;
        this.helper = helper;
    }

    @Override
    public List getAllCms() {
        // The query has no bind arguments, hence the 0, and reads every CmsLevel row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `CmsLevel`.`uid` AS `uid`, `CmsLevel`.`name` AS `name`, `CmsLevel`.`eventName` AS `eventName`, `CmsLevel`.`value` AS `value` from CmsLevel", 0);
        ((SmartDatabase_Impl) this.dataSource).assertNotSuspendingTransaction();
        // The cursor and the pooled query are both released in finally, even if mapping a row
        // throws.
        Cursor query = DBUtil.query((SmartDatabase_Impl) this.dataSource, acquire, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns are read by position, in the order of the select list: uid, name,
                // eventName, value.
                arrayList.add(new ScoredEntry(query.getLong(0), query.getString(1), query.getString(2), query.getDouble(3)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public DrawableResource transform(DrawableResource toTransform, TargetSize sizeToFit) {
        Drawable drawable = (Drawable) toTransform.get();
        // Only BitmapDrawable and GifDrawable are handled; any other drawable makes this return
        // null, which callers must handle.
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a resource tied to the pool held in dataSource before it is
            // passed on with the target size.
            BitmapResource obtain = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.dataSource);
            return ((com.facebook.appevents.uuu) this.delegate).LLL(obtain, sizeToFit);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTransformer) this.helper).transform(toTransform, sizeToFit);
        } else {
            return null;
        }
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        ((SmartDatabase_Impl) this.dataSource).assertNotSuspendingTransaction();
        ((SmartDatabase_Impl) this.dataSource).beginTransaction();
        // The whole list is inserted in one transaction. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row.
        try {
            ((MultiEntityInsertAdapter) this.delegate).insert(arrayList);
            ((SmartDatabase_Impl) this.dataSource).setTransactionSuccessful();
        } finally {
            ((SmartDatabase_Impl) this.dataSource).endTransaction();
        }
    }

    @Override
    public void deleteAll2() {
        ((SmartDatabase_Impl) this.dataSource).assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to its holder even when beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = ((DeleteAllStatement) this.helper).acquire();
        try {
            ((SmartDatabase_Impl) this.dataSource).beginTransaction();
            try {
                acquire.executeUpdateDelete();
                ((SmartDatabase_Impl) this.dataSource).setTransactionSuccessful();
            } finally {
                ((SmartDatabase_Impl) this.dataSource).endTransaction();
            }
        } finally {
            ((DeleteAllStatement) this.helper).release(acquire);
        }
    }

    @Override
    public void onInterstitialAdClicked(TUAdInfo adInfo) {
        ((InterstitialAdLoader) this.delegate).prepare();
    }

    @Override
    public void onInterstitialAdClose(TUAdInfo adInfo) {
        ((InterstitialAdLoader) this.delegate).show();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // dataSource holds the continuation of the suspended load. The isActive check skips the
        // resume when that continuation is already cancelled or completed, so it is not resumed a
        // second time.
        CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.dataSource;
        if (!cancellableContinuationImpl.isActive()) {
            return;
        }
        // A null error becomes the text "null" for both code and description, through
        // String.valueOf.
        NamedValue namedValue = new NamedValue(String.valueOf(adError != null ? adError.getCode() : null), String.valueOf(adError != null ? adError.getDesc() : null));
        InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.delegate;
        interstitialAdLoader.removeCallback(namedValue);
        // The false flag marks a failed load; the loader is passed back in both outcomes.
        cancellableContinuationImpl.resumeWith(new FlaggedValue(false, interstitialAdLoader));
    }

    @Override
    public void onInterstitialAdLoaded() {
        CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.dataSource;
        if (!cancellableContinuationImpl.isActive()) {
            return;
        }
        TUInterstitial interstitial = (TUInterstitial) this.helper;
        InterstitialAdLoader interstitialAdLoader = (InterstitialAdLoader) this.delegate;
        // The ad is stored on the loader and register is called before the resume, so the resumed
        // caller finds the ad already set.
        interstitialAdLoader.ad = interstitial;
        interstitialAdLoader.register();
        cancellableContinuationImpl.resumeWith(new FlaggedValue(true, interstitialAdLoader));
    }

    @Override
    public void onInterstitialAdShow(TUAdInfo adInfo) {
        ((InterstitialAdLoader) this.delegate).load();
    }

    /**
     * Video end and video start events are ignored.
     */
    @Override
    public void onInterstitialAdVideoEnd(TUAdInfo adInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // Null is handled the same way as in a load failure, but no continuation is resumed here;
        // the error only goes to addCallback.
        NamedValue namedValue = new NamedValue(String.valueOf(adError != null ? adError.getCode() : null), String.valueOf(adError != null ? adError.getDesc() : null));
        ((InterstitialAdLoader) this.delegate).addCallback(namedValue);
    }

    @Override
    public void onInterstitialAdVideoStart(TUAdInfo adInfo) {
    }

    /**
     * Leaves all three fields null; they must be assigned before any method that casts them runs.
     */
    public InterstitialAdBridge() {
    }
}
