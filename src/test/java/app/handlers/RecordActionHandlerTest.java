package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import ads.FullScreenCallback;
import ads.InterstitialAdProvider;
import androidx.fragment.app.Fragment;
import app.HiddenDatabase;
import app.ad.model.AdUnitInfo;
import app.binding.WheelSettingsBinding;
import app.binding2.AppContextHolder;
import app.dialog.DatePickerDialog;
import app.entity.MeasurementEntity;
import app.model2.LaunchRequest;
import app.model2.SaveStatus;
import app.model2.SeriesType;
import app.ui.DispatchClickListener;
import app.ui.TaskDispatcher;
import app.ui2.PageStop;
import app.viewmodel.RecordDeleteAction;
import app.viewmodel.RecordOwner;
import app.viewmodel.SaveItemsLambda;
import app.viewmodel.SaveRecordTask;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.MainActivity;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J3 record and J4 delete a blood-pressure reading. The record screen's create stops at its
 * layout binding's hidden root tag; here the screen goes on to resumed as Android takes it on, the
 * layout is bound as the mapper binds it past that tag and setupViews runs as onCreate would. The user's date, wheels and
 * save button (or a stored reading's delete icon and the dialog it opens) reach the health
 * database, which stops at its hidden name; a reading time not yet past is refused without
 * reaching it. Once a save or delete has stored its change (posted here as the task posts it),
 * the screen shows the pending interstitial, if any, and closes with RESULT_OK (the main screen's
 * launcher takes it as "recorded": page 0 and the reminder offer) when it is dismissed or at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordActionHandlerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    /** The record screen opened for a new reading (stored null) or a stored one, started. */
    static RecordActivity recordScreen(MeasurementEntity stored) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        if (stored != null) intent.putExtra(RecordOwner.MEASUREMENT_EXTRA, stored);
        RecordActivity screen = PageStop.resumed(RecordActivity.class, intent);
        PageStop.bound(screen, WheelSettingsBinding.class, 32, WheelSettingsBinding.Companion.getViewIdToIndex(),
                14, 2131558884, 15, 2131558847);
        screen.setupViews();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300); // the screen's ad jobs stop at the hidden database name meanwhile
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static WheelSettingsBinding form(RecordActivity screen) {
        return (WheelSettingsBinding) screen.binding;
    }

    /** The time picked in the date dialog that the screen's date row opens. */
    private static void pickTime(RecordActivity screen, long time) {
        form(screen).cardTop.performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        ((DatePickerDialog) shown.get(shown.size() - 1)).getListener().onIdSelected(time);
    }

    private static LaunchRequest closing(RecordOwner owner) {
        ShadowLooper.idleMainLooper();
        return (LaunchRequest) owner.eventLiveData.getValue();
    }

    @Test
    public void recordingTheUsersReadingStopsAtTheHiddenDatabaseName() throws Exception {
        // The main screen's centre button counts the stored readings before it opens the record screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class,
                () -> new DispatchClickListener(main, 27).onClick(new View(main))), DispatchClickListener.class);

        // On the record screen: the time and the two values the user picked, then save.
        long measuredAt = System.currentTimeMillis() - 3_600_000L;
        RecordActivity screen = recordScreen(null);
        RecordOwner owner = screen.viewModel;
        pickTime(screen, measuredAt);
        form(screen).secondWheel.getOnWheelChangedListener().onItemChanged(owner.valueOptions.indexOf("150"));
        form(screen).hourWheel.getOnWheelChangedListener().onItemChanged(owner.valueOptions.indexOf("95"));

        Throwable stop = HiddenDatabase.stopOf(form(screen).confirmButton::performClick);

        HiddenDatabase.assertStoppedAtName(stop, SaveRecordTask.class);
        MeasurementEntity saving = owner.measurement;
        assertEquals(150, saving.systolic);
        assertEquals(95, saving.diastolic);
        assertEquals(measuredAt, saving.date);
        assertEquals(SeriesType.STAGE_2.code, saving.category);
        assertNull(owner.resultLiveData.getValue());

        // Past it, a reading found at that time (as the task posts it): the save dialog's confirm replaces it.
        owner.records.add(new MeasurementEntity(measuredAt, measuredAt, 120, 80, 70, SeriesType.NORMAL.code, ""));
        owner.saveStatus.setValue(SaveStatus.Exists.code);
        ShadowLooper.idleMainLooper();
        stop = HiddenDatabase.stopOf(screen.getSaveAction().requireView().findViewById(R.id.btn1)::performClick);
        HiddenDatabase.assertStoppedAtName(stop, SaveItemsLambda.class);
        assertFalse(owner.done); // stopped in the replace, before the insert

        // Stored: with no interstitial pending the screen closes with RESULT_OK.
        owner.resultLiveData.setValue(true);
        LaunchRequest close = closing(owner);
        assertTrue(close.getFinishOnResult());
        assertEquals(Activity.RESULT_OK, close.getResult().getResultCode());
    }

    @Test
    public void aSavedReadingShowsThePendingInterstitialAndClosesWithOkWhenItIsDismissed() throws Exception {
        RecordActivity screen = recordScreen(null);
        RecordOwner owner = screen.viewModel;
        AdUnitInfo unit = new AdUnitInfo(1L, "record", 1, "interstitial", "admob", "interstitial", 0, 0, 5, 0, null);
        TaskDispatcher dispatcher = new TaskDispatcher(screen, "", 4);
        InterstitialAdProvider placement = new InterstitialAdProvider(unit, dispatcher);
        dispatcher.onPlacementLoaded(placement);
        placement.loadedAt = System.currentTimeMillis();

        owner.resultLiveData.setValue(true);
        assertTrue(placement.attached);
        assertNull(closing(owner));
        new FullScreenCallback(placement, 1).onAdDismissedFullScreenContent();
        assertEquals(Activity.RESULT_OK, closing(owner).getResult().getResultCode());
    }

    @Test
    public void aReadingTimeNotYetPastIsRefusedForAWhile() throws Exception {
        RecordActivity screen = recordScreen(null);
        RecordOwner owner = screen.viewModel;
        pickTime(screen, System.currentTimeMillis() + 3_600_000L);

        form(screen).confirmButton.performClick();

        // The refusal posts its status, then schedules the status's reset (message 291) 5 s later.
        for (int i = 0; i < 500 && !owner.handler.hasMessages(291); i++) {
            Thread.sleep(20);
        }
        assertTrue(owner.handler.hasMessages(291));
        ShadowLooper.idleMainLooper();
        assertEquals(SaveStatus.Pending.code, (int) owner.saveStatus.getValue());
        form(screen).executePendingBindings(); // the form's next frame (its root is not on a window here)
        assertEquals(View.GONE, form(screen).getDefaultStatusText().getVisibility());
        // Then the status is back to its default (and asks nothing).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(SaveStatus.Default.code, (int) owner.saveStatus.getValue());
        form(screen).executePendingBindings();
        assertEquals(View.VISIBLE, form(screen).getDefaultStatusText().getVisibility());
        assertFalse(screen.getDeleteAction().isAdded());
        assertNull(owner.resultLiveData.getValue());
        assertFalse(owner.updated);
    }

    @Test
    public void deletingAStoredReadingStopsAtTheHiddenDatabaseName() throws Exception {
        MeasurementEntity stored = new MeasurementEntity(7L, 1_700_000_000_000L, 135, 85, 70, 2, "");
        RecordActivity screen = recordScreen(stored);
        RecordOwner owner = screen.viewModel;
        assertEquals(View.VISIBLE, form(screen).iconView.getVisibility());

        form(screen).iconView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getDeleteAction().isAdded());
        // The dialog's confirm button calls its helper (the screen's RecordActionHandler, kind 0).
        Throwable stop = HiddenDatabase.stopOf(screen.getDeleteAction().requireView().findViewById(R.id.btn1)::performClick);

        HiddenDatabase.assertStoppedAtName(stop, RecordDeleteAction.class);
        assertEquals(stored, owner.measurement);
        assertNull(owner.resultLiveData.getValue());
    }

    @Test
    public void checkedTagsBecomeTheReadings() throws Exception {
        // J7: the record screen's tag dialog confirms the checked tags (its callback, kind 21).
        RecordActivity screen = recordScreen(null);
        screen.pickerHelper.setSelectedIds(new long[] {3L, 5L});
        screen.pickerHelper.getCallback().onConfirm();
        assertEquals("3,5", screen.viewModel.measurement.label);
    }
}
