/*
 * A screen view model that, on each request, logs a click event, closes any running medication
 * screen, and opens the information screen with a value built from the request. navigationLiveData
 * is also exposed as summaryLiveData, and itemsLiveData is the inherited listData, so observers of
 * either name see the same values. clearNavigation resets the shared navigation value to null.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;
import com.ixvelio.bloodpressure.health.view.activity.MedicationContainerActivity;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.chart.ActivityStack;
import app.extras.Extras;
import app.strings.StringDecoder;
import app.model2.ConfigRecord;
import app.ui2.IntentViewModel;
import values.EmptyMarker;
import app.strings.StringDecoder;

public final class MainNavigator extends BaseChartViewModel {
    public final MutableLiveData navigationLiveData = new MutableLiveData();

    // The tiles and the record the screen was opened with, under the names its binding reads
    public final MutableLiveData itemsLiveData = listData;
    /**
     * Both fields refer to one LiveData object, so clearing navigation also clears the summary
     * observers see.
     */
    public final MutableLiveData summaryLiveData = navigationLiveData;

    /** Drops a navigation request left over from before, so only the intent's record opens. */
    public final void clearNavigation() {
        navigationLiveData.setValue(null);
    }

    /**
     * Always posts an empty marker event on the default EventBus. It finishes
     * MedicationContainerActivity only when the activity stack reports it running, so with none
     * open the call only posts the event.
     */
    public static void openMedicationScreen() {
        EventBus.getDefault().post(new EmptyMarker());
        Lazy holder = ActivityStack.Companion.getHolder();
        if (Extras.activityStack().isActivityRunning(MedicationContainerActivity.class)) {
            Extras.activityStack().finishActivity(MedicationContainerActivity.class);
        }
    }

    @Override
    public final void handleRequest(ConfigRecord request) {
        AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
        String eventName = Extras.decode("");
        EventCategory category = EventCategory.GENERAL;
        EventAction action = EventAction.CLICK;
        analytics.getClass();
        AnalyticsLogger.logEvent2(eventName, null, category, action);

        // The medication screen is closed before the information activity starts, so the new
        // screen does not open on top of it.
        openMedicationScreen();
        int defaultFlag = InformationActivity.DEFAULT_FLAG;
        // Starts InformationActivity through the shared IntentViewModel helper, passing the value
        // derived from the request.
        IntentViewModel.startActivityDefault(this, com.bumptech.glide.O_2.LLL(request), InformationActivity.class, 4);
    }
}
