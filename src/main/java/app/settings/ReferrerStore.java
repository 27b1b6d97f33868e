/*
 * Keeps the install-attribution values as preference items and reports the install once. Each
 * getter and setter passes an item's own default and key to loadFrom or saveTo.
 * fetchInstallReferrer first copies values once from an older preferences file. It then either
 * reports at once from stored values or starts fetches that fill them: a BackgroundWorker thread
 * for the ad-id values and an InstallReferrerClient connection for the referrer. reportInstall
 * reads the stored values at call time and sends them in a SlotRequest, with a Repository as the
 * result listener.
 */
package app.settings;

import ad.data.Repository;

import android.content.SharedPreferences;

import app.binding2.PrefItem;
import app.bootstrap.IapSetup;
import app.dispatch.CallbackDispatcher;
import app.dispatch.SlotRequest;
import app.worker.BackgroundWorker;

import com.android.installreferrer.api.InstallReferrerClient;
import app.strings.StringDecoder;
import app.extras.Extras;

public final class ReferrerStore {
    /**
     * String items default to an empty string, firstRun defaults to true, and the other flags
     * default to false.
     */
    public final PrefItem referrer = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem installFlag = new PrefItem(Extras.StringDecoder.decode(""), false, 1);
    public final PrefItem campaign = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem installReported = new PrefItem(Extras.StringDecoder.decode(""), false, 1);
    public final PrefItem firstRun = new PrefItem(Extras.StringDecoder.decode(""), true, 1);
    public final PrefItem skipInstall = new PrefItem(Extras.StringDecoder.decode(""), false, 1);
    public final PrefItem source = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem medium = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem term = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem content = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem sent = new PrefItem(Extras.StringDecoder.decode(""), false, 1);
    public final PrefItem adId = new PrefItem(Extras.StringDecoder.decode(""), "", 1);
    public final PrefItem clickId = new PrefItem(Extras.StringDecoder.decode(""), "", 1);

    // The same preferences under the names the referrer result listener (ad.data.Repository) uses,
    // by their place in the delegate list (3 to 10).
    public static final kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[13];
    /**
     * These are the same PrefItem instances as the fields they are set from, so a write under
     * either name is seen under both.
     */
    public final PrefItem databaseSeen = installReported;
    public final PrefItem firstEventPending = firstRun;
    public final PrefItem calendarDay = skipInstall;
    public final PrefItem campaignExtra = medium;
    public final PrefItem sourceExtra = content;
    public final PrefItem pageNameSeen = sent;

    public final String getReferrer() {
        return (String) referrer.loadFrom(referrer.defaultValue, referrer.key);
    }

    public final String getCampaign() {
        return (String) campaign.loadFrom(campaign.defaultValue, campaign.key);
    }

    /**
     * The limit-ad-tracking flag and the advertising id that BackgroundWorker reads from the ad-id
     * service when no id is stored yet (fetchInstallReferrer starts it while getReferrer() is
     * empty): kept in installFlag and referrer, the values reportInstall sends.
     */
    public final boolean getAdTracking() {
        return (boolean) installFlag.loadFrom(installFlag.defaultValue, installFlag.key);
    }

    public final void setAdTracking(boolean value) {
        installFlag.saveTo(value, installFlag.key);
    }

    /**
     * Shares the referrer item, so the advertising id and getReferrer() always return the same
     * stored value.
     */
    public final String getAdvertisingId() {
        return getReferrer();
    }

    public final void setAdvertisingId(String value) {
        referrer.saveTo(value, referrer.key);
    }

    /** The stored install referrer, under the name the install-referrer callback reads. */
    public final String referrer() {
        return getCampaign();
    }

    /** The preference the install referrer is kept in. */
    public final PrefItem getReferrerPreference() {
        return campaign;
    }

    /** Reports the install once the install referrer has been stored. */
    public final void update(String source, String medium) {
        reportInstall(source, medium);
    }

    /**
     * The referrer, installFlag and campaign values are read once here, so values saved after this
     * call are not part of the request.
     */
    public final void reportInstall(String source, String medium) {
        String referrer = getReferrer();
        boolean installFlag = (boolean) this.installFlag.loadFrom(this.installFlag.defaultValue, this.installFlag.key);
        String campaign = getCampaign();
        Extras.StringDecoder.decode("");
        Extras.StringDecoder.decode("");
        Extras.StringDecoder.decode("");
        Extras.StringDecoder.decode("");
        Extras.StringDecoder.decode("");

        AnalyticsSync analyticsSync = IapSetup.getAppComponent().eventSink;
        // The Repository gets the same values plus this store, so the result handler can write
        // back into these preferences.
        Repository healthRecordDao = new Repository(referrer, installFlag, campaign, source, medium, this);

        analyticsSync.getClass();

        SlotRequest request = new SlotRequest(analyticsSync.httpClient, referrer, installFlag, campaign, source, medium);
        // Kind 26 ties the dispatcher to the event sink and the Repository when the request
        // completes.
        request.send(new CallbackDispatcher(analyticsSync, healthRecordDao, 26));
    }

    /**
     * Three report paths run in this order: the ad-id values, the install referrer, and a stored
     * adId with its clickId. Any of them may call reportInstall in a single pass.
     */
    public final void fetchInstallReferrer() {
        String flagKey = Extras.StringDecoder.decode("");
        // This item is built here with default false, apart from the fields, and is read and
        // written under the same key.
        PrefItem installFlagItem = new PrefItem(flagKey, false, 1);
        boolean flag = (boolean) installFlagItem.loadFrom(false, flagKey);
        PrefItem adIdItem = adId;
        PrefItem clickIdItem = clickId;

        if (!flag) {
            // Copy values over from the older preferences file once
            Extras.StringDecoder.decode("");
            SharedPreferences prefs = IapSetup.getAppComponent().getContext().getSharedPreferences(StringDecoder.decode(""), 0);

            // The copy runs only when the old file has the marker key and the current source is
            // still empty. Values already saved in the new store are therefore never overwritten.
            if (prefs.contains(Extras.StringDecoder.decode(""))) {
                PrefItem sourceItem = source;
                if (((String) sourceItem.loadFrom(sourceItem.defaultValue, sourceItem.key)).length() == 0) {
                    Extras.StringDecoder.decode("");
                    String src = prefs.getString(Extras.StringDecoder.decode(""), "");
                    // getString can return null when null was stored, so a null is skipped and the
                    // current value stays.
                    if (src != null) {
                        sourceItem.saveTo(src, sourceItem.key);
                    }
                    String medium = prefs.getString(Extras.StringDecoder.decode(""), "");
                    if (medium != null) {
                        PrefItem mediumItem = this.medium;
                        mediumItem.saveTo(medium, mediumItem.key);
                    }
                    String referrerValue = prefs.getString(Extras.StringDecoder.decode(""), "");
                    if (referrerValue != null) {
                        PrefItem referrerItem = referrer;
                        referrerItem.saveTo(referrerValue, referrerItem.key);
                    }
                    boolean installFlagValue = prefs.getBoolean(Extras.StringDecoder.decode(""), false);
                    // The boolean is written even when the key is absent, so a missing old value
                    // becomes false.
                    installFlag.saveTo(installFlagValue, installFlag.key);
                    String campaignValue = prefs.getString(Extras.StringDecoder.decode(""), "");
                    if (campaignValue != null) {
                        PrefItem campaignItem = campaign;
                        campaignItem.saveTo(campaignValue, campaignItem.key);
                    }
                    String adIdValue = prefs.getString(Extras.StringDecoder.decode(""), "");
                    if (adIdValue != null) {
                        adIdItem.saveTo(adIdValue, adIdItem.key);
                    }
                    String clickIdValue = prefs.getString(Extras.StringDecoder.decode(""), "");
                    if (clickIdValue != null) {
                        clickIdItem.saveTo(clickIdValue, clickIdItem.key);
                    }
                }
            }

            // Set even when the old file had nothing to copy, so the migration check runs at most
            // once per install.
            installFlagItem.saveTo(true, flagKey);
        }

        PrefItem installReportedItem = this.installReported;
        boolean isReported = (boolean) installReportedItem.loadFrom(installReportedItem.defaultValue, installReportedItem.key);
        PrefItem skipInstallItem = skipInstall;

        // Skipped only when installReported and skipInstall are both true. For example,
        // installReported true and skipInstall false still enters the block.
        if (!isReported || !((boolean) skipInstallItem.loadFrom(skipInstallItem.defaultValue, skipInstallItem.key))) {
            Extras.StringDecoder.decode("");

            // With a stored id the install is reported unless installReported is already true.
            // With no id, the worker thread fetches one and this pass sends nothing for it.
            if (getReferrer().length() > 0) {
                if (!((boolean) installReportedItem.loadFrom(installReportedItem.defaultValue, installReportedItem.key))) {
                    reportInstall("", "");
                }
            } else {
                BackgroundWorker worker = new BackgroundWorker(this, 1);
                Thread thread = new Thread(worker);
                thread.start();
            }

            // Any Throwable from building or connecting the client is printed and swallowed, so
            // the adId step below still runs.
            try {
                if (getCampaign().length() > 0) {
                    if (!((boolean) skipInstallItem.loadFrom(skipInstallItem.defaultValue, skipInstallItem.key))) {
                        reportInstall("", "");
                    }
                } else {
                    // Kind 25 makes the dispatcher hand the connection result back to this store.
                    InstallReferrerClient client = InstallReferrerClient.newBuilder(IapSetup.getAppComponent().getContext()).build();
                    CallbackDispatcher dispatcher = new CallbackDispatcher(client, this, 25);
                    client.startConnection(dispatcher);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Extras.StringDecoder.decode("");
                e.getLocalizedMessage();
            }
        }

        // A stored adId is sent as the source argument and the clickId as the medium, unless sent
        // is already true.
        if (((String) adIdItem.loadFrom(adIdItem.defaultValue, adIdItem.key)).length() > 0) {
            PrefItem sentItem = sent;
            if (!((boolean) sentItem.loadFrom(sentItem.defaultValue, sentItem.key))) {
                Extras.StringDecoder.decode("");
                reportInstall((String) adIdItem.loadFrom(adIdItem.defaultValue, adIdItem.key),
                        (String) clickIdItem.loadFrom(clickIdItem.defaultValue, clickIdItem.key));
            }
        }
    }
}
