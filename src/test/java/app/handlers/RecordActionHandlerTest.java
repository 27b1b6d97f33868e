package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import ads.FullScreenCallback;
import ads.InterstitialAdProvider;
import app.ad.model.AdUnitInfo;
import androidx.lifecycle.ViewModelProvider;
import app.HiddenDatabase;
import app.binding2.AppContextHolder;
import app.entity.MeasurementEntity;
import app.model2.CacheEntry;
import app.model2.SaveStatus;
import app.model2.SeriesType;
import app.ui.DispatchClickListener;
import app.ui.TaskDispatcher;
import app.viewmodel.RecordDeleteAction;
import app.viewmodel.RecordOwner;
import app.viewmodel.SaveRecordTask;
import com.ixvelio.bloodpressure.health.view.activity.MainActivity;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J3 record and J4 delete a blood-pressure reading: the main screen's record button and the
 * record screen's save (or delete) of the reading the user picked stop at the health database's
 * hidden name; a reading time not yet past is refused without reaching it. The record screen's
 * onCreate stops at its layout binding's hidden root tag, so its view model is
 * attached as BindingActivity.onCreate does and a new reading's entry set as setupViews sets it.
 * Ads: with an interstitial pending, save shows it instead of saving; when the SDK's callback
 * reports the dismissal, the placement's listener hands on to the screen's own next step
 * (onCloseRequested, the screen finishes). The placement is not loaded: its load needs the app
 * component's application, set only after the app's start, which stops at the hidden DB name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordActionHandlerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static RecordActivity recordScreen(Intent intent) {
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class, intent).get();
        screen.viewModel = new ViewModelProvider(screen).get(RecordOwner.class);
        return screen;
    }

    private static RecordActivity newReadingScreen(long pickedTime) {
        RecordActivity screen = recordScreen(null);
        RecordOwner owner = screen.viewModel;
        owner.cacheEntry.setValue(new CacheEntry("unsaved", true, owner.measurement.date,
                owner.measurement.systolic, owner.measurement.diastolic, owner.measurement.pulse));
        new RecordActionHandler(screen, 2).onIdSelected(pickedTime);
        return screen;
    }

    @Test
    public void recordingTheUsersReadingStopsAtTheHiddenDatabaseName() throws Exception {
        // The main screen's centre button counts the stored readings before it opens the record screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class,
                () -> new DispatchClickListener(main, 27).onClick(new View(main))), DispatchClickListener.class);

        // On the record screen: the time and the two values the user picked, then save.
        long measuredAt = System.currentTimeMillis() - 3_600_000L;
        RecordActivity screen = newReadingScreen(measuredAt);
        RecordOwner owner = screen.viewModel;
        new PickerValueListener(owner, 0).onItemChanged(owner.valueOptions.indexOf("150"));
        new PickerValueListener(owner, 1).onItemChanged(owner.valueOptions.indexOf("95"));

        Throwable stop = HiddenDatabase.stopOf(new RecordActionHandler(screen, 1)::perform);

        HiddenDatabase.assertStoppedAtName(stop, SaveRecordTask.class);
        MeasurementEntity saving = owner.measurement;
        assertEquals(150, saving.systolic);
        assertEquals(95, saving.diastolic);
        assertEquals(measuredAt, saving.date);
        assertEquals(SeriesType.STAGE_2.code, saving.category);
        assertNull(owner.resultLiveData.getValue());
    }

    @Test
    public void deletingAStoredReadingStopsAtTheHiddenDatabaseName() throws Exception {
        MeasurementEntity stored = new MeasurementEntity(7L, 1_700_000_000_000L, 135, 85, 70, 2, "1,3");
        RecordActivity screen = recordScreen(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra(RecordOwner.MEASUREMENT_EXTRA, stored));
        RecordOwner owner = screen.viewModel;
        owner.measurement = (MeasurementEntity) screen.getIntent().getSerializableExtra(RecordOwner.MEASUREMENT_EXTRA);

        Throwable stop = HiddenDatabase.stopOf(screen.getDeleteAction().getHelper()::onConfirm);

        HiddenDatabase.assertStoppedAtName(stop, RecordDeleteAction.class);
        assertEquals(stored, owner.measurement);
        assertNull(owner.resultLiveData.getValue());
    }

    @Test
    public void aReadingTimeNotYetPastIsRefused() throws Exception {
        RecordActivity screen = newReadingScreen(System.currentTimeMillis() + 3_600_000L);
        RecordOwner owner = screen.viewModel;

        new RecordActionHandler(screen, 1).perform();

        // The refusal posts its status, then schedules the status's reset (message 291) 5 s later.
        for (int i = 0; i < 500 && !owner.handler.hasMessages(291); i++) {
            Thread.sleep(20);
        }
        assertTrue(owner.handler.hasMessages(291));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SaveStatus.Pending.code, (int) owner.saveStatus.getValue());
        assertNull(owner.resultLiveData.getValue());
        assertFalse(owner.updated);
    }

    @Test
    public void dismissedInterstitialHandsOnToTheScreen() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).get();
        AdUnitInfo unit = new AdUnitInfo(1L, "record", 1, "interstitial", "admob", "interstitial", 0, 0, 5, 0, null);
        TaskDispatcher dispatcher = new TaskDispatcher(activity, "", 4);
        InterstitialAdProvider placement = new InterstitialAdProvider(unit, dispatcher);
        dispatcher.onPlacementLoaded(placement);
        placement.loadedAt = System.currentTimeMillis();
        new RecordActionHandler(activity, 1).perform();
        assertTrue(placement.attached);
        assertFalse(activity.isFinishing());
        new FullScreenCallback(placement, 1).onAdDismissedFullScreenContent();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkedTagsBecomeTheReadings() {
        // J7: the record screen's tag dialog confirms the checked tags (its callback, kind 21).
        RecordActivity screen = recordScreen(null);
        screen.pickerHelper.setSelectedIds(new long[] {3L, 5L});
        screen.pickerHelper.getCallback().onConfirm();
        assertEquals("3,5", screen.viewModel.measurement.label);
    }
}
