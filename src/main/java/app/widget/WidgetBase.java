package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvelio.bloodpressure.health.view.activity.StartActivity;

import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.bootstrap.IapSetup;
import app.entity.AdSettings2;
import app.strings.StringDecoder;

/**
 * One notification layout. NotificationHelper inflates getLayoutId() for the expanded view
 * (filled by populateCompat) and a fixed compact layout (filled by populate), and reads the
 * notification settings in adSettings.
 *
 * The widgets name the same three hooks differently: the type (getType, getActionCode or
 * getStyle), the compact views (populate, bindCollapsedViews, bindCompactViews or fillViews) and
 * the expanded views (populateCompat, bindExpandedViews, bindFullViews or fillViewsWithAd). Each
 * default passes on to the next name, so a widget overrides whichever one it names.
 */
public abstract class WidgetBase {
    /** The remote notification settings at the time the widget was built; null when none are stored. */
    public final AdSettings2 adSettings;

    public WidgetBase() {
        this.adSettings = IapSetup.getNetworkComponent().adSettings.current();
    }

    public abstract int getLayoutId();

    public ActionCode getType() {
        return getActionCode();
    }

    public ActionCode getActionCode() {
        return getStyle();
    }

    public ActionCode getStyle() {
        return ActionCode.NONE;
    }

    public void populate(RemoteViews views) {
        bindCollapsedViews(views);
    }

    public void bindCollapsedViews(RemoteViews views) {
        bindCompactViews(views);
    }

    public void bindCompactViews(RemoteViews views) {
        fillViews(views);
    }

    public void fillViews(RemoteViews views) {
    }

    public void populateCompat(RemoteViews views) {
        bindExpandedViews(views);
    }

    public void bindExpandedViews(RemoteViews views) {
        bindFullViews(views);
    }

    public void bindFullViews(RemoteViews views) {
        fillViewsWithAd(views);
    }

    public void fillViewsWithAd(RemoteViews views) {
    }

    /** The number the launch intent carries so StartActivity knows which notification was tapped. */
    public int getWidgetIndex() {
        return getType().code;
    }

    /** Extra values a widget adds to its launch intent. */
    public void attachExtras(Intent intent) {
    }

    /** The tap on the notification's button: opens StartActivity with this widget's index. */
    public PendingIntent createPendingIntent() {
        Context context = AppContextHolder.INSTANCE.getContext();
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.decodeKey(""), getWidgetIndex());
        attachExtras(intent);
        return PendingIntent.getActivity(context, getWidgetIndex(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent buildClickIntent() {
        return createPendingIntent();
    }

    /** A remote-config switch of the notification layouts ("true" turns it on). */
    public static boolean isKeyEnabled(String key) {
        return Boolean.parseBoolean(FirebaseRemoteConfig.getInstance().getString(key));
    }

    /** Whether the remote config hides the view named by key ("true" hides it). */
    public static boolean shouldHide(String key) {
        return Boolean.parseBoolean(FirebaseRemoteConfig.getInstance().getString(key));
    }
}
