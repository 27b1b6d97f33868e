package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Application;
import android.view.View;
import android.widget.NumberPicker;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.MedicationItemBinding;
import app.binding2.AppContextHolder;
import app.binding2.AppUtilsKt;
import app.chart.ReminderScheduler;
import app.dialog.DateTimePickerDialog;
import app.entity.AlarmTime;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.model2.AppConstants;
import app.model2.Category;
import app.recycler.NestedListBindingAdapter;
import app.ui.SelectionFragment;
import app.ui.TaggedHolder;
import app.ui2.PageStop;
import com.facebook.DialogFactory;
import com.ixvelio.bloodpressure.health.R;
import com.loper7.date_time_picker.DateTimePicker;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * J18: the user names a medication plan, picks "weekdays" and a second dose time and saves
 * (saveAndSync -> UpdateRecordTask). The plan carries the user's choices and the save stops where
 * it opens the health database, whose name is a hidden string. Raising the doses per day fills
 * in the default dose times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicationViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savedPlanCarriesUsersChoicesAndStopsAtHiddenDatabaseName() {
        MedicationViewModel vm = new MedicationViewModel();
        RecordInfo info = vm.summary.getValue().info;
        info.title = "Aspirin";
        vm.setSelectedId(Category.WEEKDAYS.id, true);
        vm.addEntry(new AlarmTime(21, 30, false, 0, 249));

        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> stop.set(e));
        try {
            vm.save(1);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }

        HiddenDatabase.assertStoppedAtName(stop.get(), null);
        MeasurementRecord plan = vm.summary.getValue();
        assertEquals("Aspirin", plan.info.title);
        assertEquals(Category.WEEKDAYS.value, plan.info.unit);
        assertEquals(2, plan.getAlarms().size());
        for (AlarmTime dose : plan.getAlarms()) {
            assertEquals(info.startTime, dose.createdAt);
            assertEquals(AppConstants.DEFAULT_DURATION.getValue(), dose.duration);
        }
        assertEquals(21, plan.getAlarms().get(1).hour);
        assertFalse(vm.getDone().getValue());
    }

    @Test
    public void moreDosesPerDayAddTheMissingDefaultTimesUpToThree() {
        MedicationViewModel vm = new MedicationViewModel();
        vm.fillDefaultEntries(1);
        assertEquals(1, vm.reminders.getValue().size());
        vm.addEntry(new AlarmTime(12, 0, false, 0, 249));
        vm.fillDefaultEntries(5);
        List<AlarmTime> times = vm.reminders.getValue();
        assertEquals(3, times.size());
        assertEquals(8 * 60, times.get(0).getTotalMinutes());
        assertEquals(12 * 60, times.get(1).getTotalMinutes());
        assertEquals(18 * 60, times.get(2).getTotalMinutes());
    }

    /**
     * The medication list's rows (NestedListBindingAdapter, as ListFragment sets it up; rows made
     * through the mapper by PageStop.row) bind the stored plans as the list's query reads them
     * (MeasurementRecord: the plan and its dose times): the row shows the plan and its dose
     * times, and the empty-list message shows only under a plan without dose times.
     */
    @Test
    public void emptyListMessageShowsOnlyForAMedicineWithoutItems() {
        RecordInfo plan = new RecordInfo(1L, 2L, "Aspirin", 2, 1, "after meals", Category.DAILY.value, 0L, Long.MAX_VALUE);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        NestedListBindingAdapter rows = new NestedListBindingAdapter(11, null);
        rows.setItems(Arrays.asList(new MeasurementRecord(plan, Collections.emptyList()),
                new MeasurementRecord(plan, Arrays.asList(new AlarmTime(8, 0, false, 0, 249)))));
        list.setAdapter(rows);

        MedicationItemBinding empty = (MedicationItemBinding) PageStop.row(list, 0).binding;
        assertEquals(View.VISIBLE, empty.textViewEmptyMedicationList.getVisibility());
        assertEquals("Aspirin", empty.mboundView1.getText().toString());
        assertEquals(plan.getUnitString(), empty.mboundView2.getText().toString());
        MedicationItemBinding withItems = (MedicationItemBinding) PageStop.row(list, 1).binding;
        assertEquals(View.GONE, withItems.textViewEmptyMedicationList.getVisibility());
    }

    /**
     * The plan form's start and end date pickers (the date-time picker dialog as the form's date
     * rows open it, for the form's plan): the days picked on the picker's wheel and confirmed make
     * the plan's active span, so its doses are due on the days between them (not only on the day it
     * was made), and the plan keeps the stamp its dose times are stored under.
     */
    @Test
    public void pickedStartAndEndDaysAreTheDaysThePlanIsDue() {
        MedicationViewModel vm = new MedicationViewModel();
        SelectionFragment form = new SelectionFragment();
        form.viewModel = vm;
        MeasurementRecord plan = vm.summary.getValue();
        long made = plan.info.startTime;
        long day = 24L * 60 * 60 * 1000;
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(AppUtilsKt.getStartOfDay());
        first.add(Calendar.YEAR, 1);
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.YEAR, 1);

        pick(form, 1, 1);
        pick(form, 0, 2);

        assertFalse(ReminderScheduler.Companion.isActiveOn(plan, first.getTimeInMillis() - day));
        assertTrue(ReminderScheduler.Companion.isActiveOn(plan, first.getTimeInMillis()));
        assertTrue(ReminderScheduler.Companion.isActiveOn(plan, last.getTimeInMillis()));
        assertFalse(ReminderScheduler.Companion.isActiveOn(plan, last.getTimeInMillis() + day));
        assertEquals(made, plan.info.startTime);
    }

    /** The form's date picker for tag (1 start, 0 end), its year wheel turned on by years, confirmed. */
    private static void pick(SelectionFragment form, int tag, int years) {
        DateTimePickerDialog picker = DialogFactory.newDateTimePickerDialog(0L, "");
        picker.holder = new TaggedHolder(form, picker, tag);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(picker, null).commitNow();
        View view = picker.requireView();
        NumberPicker year = (NumberPicker) ((DateTimePicker) view.findViewById(R.id.datePicker)).getChildAt(0);
        int now = year.getValue();
        year.setValue(now + years);
        Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, now, now + years);
        view.findViewById(R.id.btnConfirm).performClick();
    }
}
