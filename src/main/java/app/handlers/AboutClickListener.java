/*
 * Routes clicks from the about screen to one of several behaviours, chosen by the integer given at
 * construction: closing the screen, counting taps, opening a password dialog once enough taps have
 * been counted, or opening a URL built from the current account record. The tap counter lives in
 * the activity's view model, so listeners for action 1 and action 2 share it through that object.
 * Action 1 increments it, and action 2 acts only once it reaches ten and then resets it. Action 3
 * and the default branch differ only in which record field they read.
 */
package app.handlers;

import android.view.View;

import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.dialog.PasswordDialog;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;
import app.strings.StringDecoder;
import app.binding2.AppUtilsKt;
import app.viewmodel.ProgressState;

import com.ixvelio.bloodpressure.health.view.activity.AboutActivity;

import kotlin.Unit;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and any other value takes
     * the default branch.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CampaignRecord campaignRecord;
        CampaignRecord campaignRecord2;
        AboutActivity aboutActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = AboutActivity.defaultState;
                aboutActivity.finish();
                return;
            case 1:
                int i2 = AboutActivity.defaultState;
                ProgressState progressState = (ProgressState) aboutActivity.viewModel;
                if (progressState != null) {
                    // Each click adds one to the shared counter; when the view model is null, the
                    // tap is dropped.
                    progressState.progress++;
                    return;
                }
                return;
            case 2:
                int i3 = AboutActivity.defaultState;
                ProgressState progressState2 = (ProgressState) aboutActivity.viewModel;
                // At least ten earlier taps are needed. For example, after nine increments
                // progress is 9 and the click does nothing; after ten it proceeds.
                if (progressState2 == null || progressState2.progress < 10) {
                    return;
                }
                // Resetting before the dialog is shown means the next dialog needs another ten
                // taps, even if showing this one fails.
                progressState2.progress = 0;
                PasswordDialog passwordDialog = new PasswordDialog();
                // Any exception thrown while showing is printed and swallowed, so the click never
                // propagates it.
                try {
                    if (passwordDialog.isAdded()) {
                        passwordDialog = null;
                    }
                    if (passwordDialog != null) {
                        passwordDialog.show(aboutActivity.getSupportFragmentManager(), (String) null);
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Unit unit2 = Unit.INSTANCE;
                    return;
                }
            case 3:
                int i4 = AboutActivity.defaultState;
                aboutActivity.getClass();
                AppInitializer.helper.getClass();
                String str = null;
                // The session id is used only when app config exists, a current account record
                // exists and the id is non-empty. An empty id is treated like null and falls
                // through to the fallback.
                if (IapSetup.getAppComponent().appConfig != null && (campaignRecord2 = AccountInfo.getCurrent()) != null) {
                    String str2 = campaignRecord2.sessionId;
                    if (str2 != null) {
                        if (str2.length() <= 0) {
                            str2 = null;
                        }
                        if (str2 != null) {
                            str = str2;
                        }
                    }
                }
                if (str != null) {
                    AppUtilsKt.openUrl(str);
                    return;
                } else {
                    // Without a usable session id, a fixed decoded string is opened instead.
                    AppUtilsKt.openUrl(StringDecoder.decode(""));
                    return;
                }
            default:
                int i5 = AboutActivity.defaultState;
                aboutActivity.getClass();
                AppInitializer.helper.getClass();
                String str3 = null;
                // Same lookup and fallback rules as action 3, but reads the record's network
                // field.
                if (IapSetup.getAppComponent().appConfig != null && (campaignRecord = AccountInfo.getCurrent()) != null) {
                    String str4 = campaignRecord.network;
                    if (str4 != null) {
                        if (str4.length() <= 0) {
                            str4 = null;
                        }
                        if (str4 != null) {
                            str3 = str4;
                        }
                    }
                }
                if (str3 != null) {
                    AppUtilsKt.openUrl(str3);
                    return;
                } else {
                    AppUtilsKt.openUrl(StringDecoder.decode(""));
                    return;
                }
        }
    }
}
