/*
 * Handles the consent form being dismissed by logging a general callback event, then asking the
 * owning StartViewModel to send its exit event in every case. If the dismissal carries a
 * FormError, the event includes the error message under the logger's reason parameter. Without an
 * error, the event is logged with no parameters, and the consent information is checked for
 * whether ads may be requested.
 */
package app.viewmodel;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.strings.StringDecoder;
import app.extras.Extras;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final StartViewModel owner;
    public final ConsentInformation consentInformation;

    public ConsentDismissListener(StartViewModel ownerIn, ConsentInformation consentInformationIn) {
        owner = ownerIn;
        consentInformation = consentInformationIn;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        StartViewModel owner = this.owner;
        // The consent library reports a failed dismissal with a non-null FormError and a normal
        // one with null.
        if (error != null) {
            String screenName = owner.screenName;
            Extras.decode("");
            error.getErrorCode();
            Extras.decode("");
            error.getMessage();

            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            String eventName = Extras.decode("");
            EventCategory category = EventCategory.GENERAL;
            EventAction action = EventAction.CALLBACK;
            String message = error.getMessage();
            analyticsLogger.getClass();

            LinkedHashMap params = new LinkedHashMap();
            // The map holds a single entry, the error message, passed as the event's parameters.
            params.put(AnalyticsLogger.reasonParam, message);

            analyticsLogger.getClass();
            AnalyticsLogger.logEvent2(eventName, params, category, action);

            owner.sendExitEvent();
        } else {
            String screenName = owner.screenName;
            Extras.decode("");

            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            String eventName = Extras.decode("");
            EventCategory category = EventCategory.GENERAL;
            EventAction action = EventAction.CALLBACK;
            analyticsLogger.getClass();
            AnalyticsLogger.logEvent2(eventName, null, category, action);

            // canRequestAds reflects the consent state after the form closed. Both outcomes still
            // lead to the same exit call below.
            if (consentInformation.canRequestAds()) {
                Extras.decode("");
            } else {
                Extras.decode("");
            }
            owner.sendExitEvent();
        }
    }
}
