package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.PrefItem;
import app.entity.Measurement;
import app.model2.UnitSystem;
import app.strings.StringDecoder;
import app.viewmodel.PagingSubmitAction;
import app.binding2.AppContextHolder;
import app.viewmodel.RecordViewModel;
import app.viewmodel.GlucoseChartViewModel;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J10: the blood-glucose chart and history. The glucose page's view model (GlucoseChartFragment's) stops
 * at the health DB's hidden name as it builds its live readings; the history page (setupViews run
 * with the view model BindingActivity.onCreate would give it, its layout's binding stopping at a
 * hidden root tag) loads the stored time slot's range and stops there too, before any paging.
 * Past that stop, each page of readings the history collects is shown, and where the glucose unit
 * changed since the list was made its rows are bound again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookRecordActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chartAndHistoryStopAtTheHiddenDbName() {
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, GlucoseChartViewModel::new), GlucoseChartViewModel.class);

        LookRecordActivity history = Robolectric.buildActivity(LookRecordActivity.class, new Intent()).get();
        history.viewModel = new RecordViewModel();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, history::setupViews), RecordViewModel.class);
    }

    @Test
    public void rowsAreReboundInTheUnitChosenSinceTheListWasMade() {
        RecordViewModel records = new RecordViewModel();
        int other = records.getRangeMode() == UnitSystem.MG_DL.code ? UnitSystem.MMOL_L.code : UnitSystem.MG_DL.code;
        new PrefItem(StringDecoder.decode(""), UnitSystem.DEFAULT.code, 0).save(other);
        boolean[] rebound = {false};
        records.getListener().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebound[0] = true;
            }
        });
        Measurement reading = new Measurement(1L, 5.6f, 1, 1_700_000_000_000L, 1_700_000_000_000L);
        Pager<Integer, Measurement> pager = new Pager<>(new PagingConfig(20), null, () -> new PagingSource<Integer, Measurement>() {
            @Override
            public Integer getRefreshKey(PagingState<Integer, Measurement> state) {
                return null;
            }

            @Override
            public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Measurement>> c) {
                return new LoadResult.Page<>(Collections.singletonList(reading), null, null);
            }
        });

        // The pages collected as RecordsPagerLoader collects them, each handed to PagingSubmitAction.
        Job collector = BuildersKt.launch(ViewModelKt.getViewModelScope(records), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> FlowKt.collectLatest(pager.getFlow(),
                        (data, c2) -> new PagingSubmitAction(records).run((PagingData<Measurement>) data, c2), c));
        shadowOf(Looper.getMainLooper()).idle();
        collector.cancel(null);

        assertEquals(1, records.getListener().getItemCount());
        assertTrue(rebound[0]);
        assertEquals(other, records.getRangeMode());
    }
}
