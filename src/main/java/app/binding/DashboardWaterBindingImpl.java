/*
 * Binds a water-intake dashboard layout to a BloodPressureHistoryViewModel, where eleven of the
 * view model's LiveData fields drive view visibilities, texts, two recycler lists, a bar chart, a
 * cup progress view and enabled states. Each observed LiveData has a local field id from 0 to 10
 * and a dirty bit 1 << id; a new view model sets 0x800 and a full invalidation sets 0x1000. A
 * LiveData change arrives in onFieldChange, which sets the matching bit so that a rebind is
 * scheduled. executeBindings then snapshots the bits, re-reads and re-registers only the dirty
 * LiveData, derives view state, and writes only the views whose masks intersect the bits. Clicks
 * from three PositionClickListener instances come back to onPositionSelected, which acts through
 * the view model.
 */
package app.binding;

import app.strings.ExtrasKeys;
import app.strings.StringDecoder;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.common.widget.WaterCupView;
import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterHistoryActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

import kotlin.Pair;

import app.listener.PositionCallback;
import app.listener.PositionClickListener;
import app.ui2.IntentViewModel;
import app.binding2.BindingAdaptersKt;
import app.viewmodel.BloodPressureHistoryViewModel;

/**
 * Implements PositionCallback so that the three click listeners created in the constructor report
 * back to this binding with their ids 1, 2 and 3; the unchecked suppression covers the raw
 * LiveData and List reads in executeBindings.
 */
@SuppressWarnings("unchecked")
public final class DashboardWaterBindingImpl extends DashboardWaterBinding implements PositionCallback {

    /**
     * Shared by all instances and filled once in the static block; mapBindings uses it to place
     * the listed views at indices 19 to 32 of the 33-slot views array.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Dirty bitmask, always read and written under synchronized(this). Bits 0x1 to 0x400 are the
     * observed LiveData, 0x800 a new view model and 0x1000 a full rebind. It starts as all ones,
     * but the constructor's invalidateAll replaces that with 0x1000 before the first bind.
     */
    public long pendingFlags = -1L;
    /**
     * Views the base class does not receive are kept here, cast from fixed indices of the mapped
     * views array.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    /**
     * Created once in the constructor; each carries the id that onPositionSelected switches on:
     * main 1, history 2, alarm 3.
     */
    public final PositionClickListener alarmClickListener;
    public final PositionClickListener historyClickListener;
    public final PositionClickListener mainClickListener;
    public final AppCompatTextView summaryView;
    public final AppCompatTextView footerView;

    static {
        viewIndexMap = new SparseIntArray();
        // View ids without binding expressions, mapped to their indices in the bindings array
        viewIndexMap.put(2131362976, 19);
        viewIndexMap.put(2131362955, 20);
        viewIndexMap.put(2131362866, 21);
        viewIndexMap.put(2131362890, 22);
        viewIndexMap.put(2131362952, 23);
        viewIndexMap.put(2131362872, 24);
        viewIndexMap.put(2131363635, 25);
        viewIndexMap.put(2131362679, 26);
        viewIndexMap.put(2131362469, 27);
        viewIndexMap.put(2131363592, 28);
        viewIndexMap.put(2131362849, 29);
        viewIndexMap.put(2131362864, 30);
        viewIndexMap.put(2131363521, 31);
        viewIndexMap.put(2131362850, 32);
    }

    /**
     * mapBindings walks the inflated root into 33 slots, using viewIndexMap for some of them; the
     * private constructor then casts them by index.
     */
    public DashboardWaterBindingImpl(View root, DataBindingComponent binding) {
        this(binding, root, ViewDataBinding.mapBindings(
                binding, root, 33, null, viewIndexMap
        ));
    }

    /**
     * Casts the mapped views into the base class fields, resets the tags that located them, tags
     * the root with this binding, creates the click listeners and schedules the first full bind;
     * slot 0 is the root ConstraintLayout, which is cleared but not kept.
     */
    private DashboardWaterBindingImpl(DataBindingComponent binding, View root, Object[] views) {
        super(
                binding,
                root,
                (LottieAnimationView) views[18],
                (BarChart) views[10],
                (PieChart) views[27],
                (ConstraintLayout) views[17],
                (ConstraintLayout) views[7],
                (FrameLayout) views[26],
                (RecyclerView) views[16],
                (AppCompatImageView) views[29],
                (AppCompatImageView) views[32],
                (AppCompatImageView) views[3],
                (LinearLayoutCompat) views[11],
                (LinearLayoutCompat) views[14],
                (RecyclerView) views[13],
                (AppCompatTextView) views[4],
                (AppCompatTextView) views[2],
                (WaterCupView) views[6]
        );

        // Each view's tag was needed only to find it during mapBindings, so it is reset to null
        // once the view has been cast.
        loadingAnimation.setTag(null);
        barChart.setTag(null);
        emptyLayout.setTag(null);
        alarmLayout.setTag(null);
        historyRecycler.setTag(null);
        historyButton.setTag(null);
        inputLayout.setTag(null);
        secondInputLayout.setTag(null);

        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) views[1];
        contentLayout.setTag(null);
        titleView = (AppCompatTextView) views[12];
        titleView.setTag(null);
        subtitleView = (AppCompatTextView) views[15];
        subtitleView.setTag(null);
        valueView = (AppCompatTextView) views[5];
        valueView.setTag(null);
        summaryView = (AppCompatTextView) views[8];
        summaryView.setTag(null);
        footerView = (AppCompatTextView) views[9];
        footerView.setTag(null);
        itemsRecycler.setTag(null);
        headerText.setTag(null);
        actionText.setTag(null);
        waterCupView.setTag(null);


        // Stores this binding on the root view so the root can later be resolved back to this
        // binding.
        this.setRootTag(root);

        // Setup Listeners
        mainClickListener = new PositionClickListener(this, 1);
        alarmClickListener = new PositionClickListener(this, 3);
        historyClickListener = new PositionClickListener(this, 2);

        // Replaces the -1 start value with 0x1000 and requests the first bind, which writes every
        // view, including the static texts and listeners.
        this.invalidateAll();
    }

    /**
     * Field id 0 means the LiveData itself changed; bit 0x4 makes the next bind re-read
     * productItems and reset the second input layout's visibility. Any other field id returns
     * false, so no rebind is requested.
     */
    public final boolean onChangeProductItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20: the next bind re-reads listLiveData and hands its list to itemsRecycler.
     */
    public final boolean onChangeListLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1: the header text is reformatted with the new natives value.
     */
    public final boolean onChangeNatives(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80: historyRecycler receives the new history list on the next bind.
     */
    public final boolean onChangeHistoryLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200: the chart and input layout visibilities are recomputed.
     */
    public final boolean onChangeShowFlagLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10: valueView is rewritten with the new count as a decimal string.
     */
    public final boolean onChangeCountLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 lies inside the busy mask 0x1940, so a pending-flag change reruns the whole
     * loading and busy computation, not only the read of pendingFlagLiveData.
     */
    public final boolean onChangePendingFlagLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is also in mask 0x1940; it recomputes the loading animation's visibility and the
     * enabled state of both input layouts.
     */
    public final boolean onChangeLoadingFlagLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2: the cup view's progress is set from the new tests value.
     */
    public final boolean onChangeTests(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8: the summary text and the footer visibility are recomputed from the year pair.
     */
    public final boolean onChangeYearLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    // Position is the id given to the click listener in the constructor
    @Override
    public final void onPositionSelected(int position) {
        // Position 1 posts a null result through the view model, 2 opens WaterHistoryActivity, and
        // 3 opens AlarmActivity with an int extra of 2. Any other position, or a null view model,
        // does nothing.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    BloodPressureHistoryViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        Intent intent = new Intent();
                        intent.putExtra(ExtrasKeys.decode(""), 2);
                        // The last argument differs per target: 4 for the alarm screen here, 5 for
                        // the history screen below.
                        IntentViewModel.startActivityDefault(viewModel, intent, AlarmActivity.class, 4);
                    }
                }
            } else {
                BloodPressureHistoryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    IntentViewModel.startActivityDefault(viewModel, null, WaterHistoryActivity.class, 5);
                }
            }
        } else {
            IntentViewModel navigator = this.viewModel;
            if (navigator != null) {
                navigator.postResult(null);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x1000. That
            // bit is in every mask in executeBindings, so the next bind re-reads all LiveData and
            // rewrites every view, including the texts set only under 0x1000.
            pendingFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it comes from a new view model, a full
            // invalidation or a LiveData change not yet bound.
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (0 for
        // natives through 10 for latestReadingLiveData). Each case sets that field's bit only when
        // fieldId is 0, and case 10 does this inline with bit 0x400. Unknown ids return false.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                return onChangeNatives(fieldId);
            case 1:
                return onChangeTests(fieldId);
            case 2:
                return onChangeProductItems(fieldId);
            case 3:
                return onChangeYearLiveData(fieldId);
            case 4:
                return onChangeCountLiveData(fieldId);
            case 5:
                return onChangeListLiveData(fieldId);
            case 6:
                return onChangeLoadingFlagLiveData(fieldId);
            case 7:
                return onChangeHistoryLiveData(fieldId);
            case 8:
                return onChangePendingFlagLiveData(fieldId);
            case 9:
                return onChangeShowFlagLiveData(fieldId);
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x400L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 11, the view model, is accepted. Bit 0x800 is in every LiveData mask,
        // so swapping the view model makes the next bind re-read and re-register all eleven
        // LiveData against the new instance or null. Other ids return false and change nothing.
        boolean result = true;
        if (11 == variableId) {
            viewModel = (BloodPressureHistoryViewModel) variable;
            synchronized (this) {
                pendingFlags |= 0x800L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are snapshotted and cleared under the lock, so bits set by a LiveData change
        // while views are being written stay for the next pass instead of being lost.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }


        // Read once into a local; every LiveData lookup below treats a null view model as null
        // LiveData, which gives default values and views.
        BloodPressureHistoryViewModel viewModel = this.viewModel;

        boolean hasEntries;
        int contentVisibility;
        List itemsList;
        int footerVisibility;
        int chartVisibility;
        int emptyVisibility;
        String headerString;
        boolean loading;
        Pair yearPair;
        int historyButtonVisibility;
        int progress;
        List historyList;
        int inputVisibility;
        boolean yearMissing;
        String countString;
        int secondInputVisibility;

        // The whole block runs only if any of the 13 low bits is set; each sub-block tests its own
        // field bit together with 0x1800, the view model and full-rebind bits.
        if ((flags & 0x1fffL) != 0L) {
            if ((flags & 0x1801L) != 0L) {
                LiveData natives = viewModel != null ? viewModel.natives : null;
                // Registering under id 0 routes this LiveData's later changes to onChangeNatives;
                // passing null releases any observer held under that id.
                updateLiveDataRegistration(0, natives);
                Integer nativesValue = natives != null ? (Integer) natives.getValue() : null;
                // The natives value, which may be null, is the single format argument of a string
                // resource fetched through the header view's resources.
                headerString = headerText.getResources().getString(2131886852, nativesValue);
            } else {
                headerString = null;
            }
            if ((flags & 0x1802L) != 0L) {
                LiveData tests = viewModel != null ? viewModel.tests : null;
                updateLiveDataRegistration(1, tests);
                // safeUnbox turns a missing value into 0, so the cup shows zero progress until
                // tests has a value.
                progress = ViewDataBinding.safeUnbox(tests != null ? (Integer) tests.getValue() : null);
            } else {
                progress = 0;
            }
            long productFlags = flags & 0x1804L;
            if (productFlags != 0L) {
                LiveData productItems = viewModel != null ? viewModel.productItems : null;
                updateLiveDataRegistration(2, productItems);
                boolean hideSecondInput = ViewDataBinding.safeUnbox(
                        productItems != null ? (Boolean) productItems.getValue() : null);
                if (productFlags != 0L) {
                    // High bits like these record which branch was taken, in the local flags copy
                    // only; pendingFlags never receives them.
                    flags |= hideSecondInput ? 65536L : 32768L;
                }
                // A true value hides the second input layout (GONE, 8); false or no value keeps it
                // visible (0).
                secondInputVisibility = hideSecondInput ? 8 : 0;
            } else {
                secondInputVisibility = 0;
            }
            long yearFlags = flags & 0x1808L;
            if (yearFlags != 0L) {
                LiveData yearLiveData = viewModel != null ? viewModel.yearLiveData : null;
                updateLiveDataRegistration(3, yearLiveData);
                yearPair = yearLiveData != null ? (Pair) yearLiveData.getValue() : null;
                // A null pair counts as missing: yearMissing becomes true, which shows the footer
                // and, further down, replaces the summary with a fixed string resource.
                yearMissing = yearPair == null;
                if (yearFlags != 0L) {
                    // When the pair is present, the added bits include 0x200000, and that bit
                    // later formats the pair into the summary text.
                    flags |= yearMissing ? 20971520L : 10485760L;
                }
                footerVisibility = yearMissing ? 0 : 8;
            } else {
                footerVisibility = 0;
                yearMissing = false;
                yearPair = null;
            }
            if ((flags & 0x1810L) != 0L) {
                LiveData countLiveData = viewModel != null ? viewModel.countLiveData : null;
                updateLiveDataRegistration(4, countLiveData);
                // A null count unboxes to 0, so valueView shows "0" rather than nothing; a count
                // of 12 becomes "12".
                countString = String.valueOf(ViewDataBinding.safeUnbox(
                        countLiveData != null ? (Integer) countLiveData.getValue() : null));
            } else {
                countString = null;
            }
            if ((flags & 0x1820L) != 0L) {
                LiveData listLiveData = viewModel != null ? viewModel.listLiveData : null;
                updateLiveDataRegistration(5, listLiveData);
                itemsList = listLiveData != null ? (List) listLiveData.getValue() : null;
            } else {
                itemsList = null;
            }
            long loadingFlags = flags & 0x1940L;
            if (loadingFlags != 0L) {
                LiveData loadingFlagLiveData = viewModel != null ? viewModel.loadingFlagLiveData : null;
                updateLiveDataRegistration(6, loadingFlagLiveData);
                loading = ViewDataBinding.safeUnbox(
                        loadingFlagLiveData != null ? (Boolean) loadingFlagLiveData.getValue() : null);
                if (loadingFlags != 0L) {
                    // Bit 0x80000, set only when not loading, is what later causes
                    // pendingFlagLiveData to be read; while loading that read is skipped because
                    // busy is already true.
                    flags = loading ? flags | 0x100000L : flags | 0x80000L;
                }
            } else {
                loading = false;
            }
            if ((flags & 0x1880L) != 0L) {
                LiveData historyLiveData = viewModel != null ? viewModel.historyLiveData : null;
                updateLiveDataRegistration(7, historyLiveData);
                historyList = historyLiveData != null ? (List) historyLiveData.getValue() : null;
            } else {
                historyList = null;
            }
            long showFlags = flags & 0x1a00L;
            if (showFlags != 0L) {
                LiveData showFlagLiveData = viewModel != null ? viewModel.showFlagLiveData : null;
                // Registered under id 9; id 8, pendingFlagLiveData, is handled after this block
                // because it is read only when not loading.
                updateLiveDataRegistration(9, showFlagLiveData);
                boolean showChart = ViewDataBinding.safeUnbox(
                        showFlagLiveData != null ? (Boolean) showFlagLiveData.getValue() : null);

                if (showFlags != 0L) {
                    flags = showChart ? flags | 268451840L : flags | 134225920L;
                }
                // A true value shows the bar chart and hides inputLayout, and false does the
                // opposite, so after a show-flag bind exactly one of the two is visible.
                inputVisibility = showChart ? 8 : 0;
                chartVisibility = showChart ? 0 : 8;
            } else {
                chartVisibility = 0;
                inputVisibility = 0;
            }
            long latestFlags = flags & 0x1c00L;
            if (latestFlags != 0L) {
                LiveData latestReadingLiveData = viewModel != null ? viewModel.latestReadingLiveData : null;
                updateLiveDataRegistration(10, latestReadingLiveData);
                // The view model has entries when the value is above zero: null or 0 gives false,
                // and 3 gives true.
                hasEntries = ViewDataBinding.safeUnbox(
                        latestReadingLiveData != null ? (Integer) latestReadingLiveData.getValue() : null) > 0;

                if (latestFlags != 0L) {
                    flags = hasEntries ? flags | 5368971264L : flags | 2684485632L;
                }
                contentVisibility = hasEntries ? 0 : 8;
                emptyVisibility = hasEntries ? 8 : 0;
                // With no entries the history button becomes INVISIBLE (4) rather than GONE, so it
                // keeps its space, while the empty layout is shown and the content layout is GONE.
                historyButtonVisibility = hasEntries ? 0 : 4;
            } else {
                hasEntries = false;
                emptyVisibility = 0;
                historyButtonVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            // These defaults apply when no low bit is set; every view write below is then skipped,
            // because each one is guarded by a mask that contains a low bit.
            hasEntries = false;
            countString = null;
            contentVisibility = 0;
            historyButtonVisibility = 0;
            yearPair = null;
            loading = false;
            historyList = null;
            inputVisibility = 0;
            chartVisibility = 0;
            secondInputVisibility = 0;
            emptyVisibility = 0;
            yearMissing = false;
            progress = 0;
            headerString = null;
            itemsList = null;
            footerVisibility = 0;
        }

        String yearText;
        // Set only in this pass, when the year pair was present; the pair's first and second
        // values become the two format arguments, so (3, 7) passes 3 and 7.
        if ((flags & 0x200000L) != 0L) {
            Integer second;
            Integer first;
            if (yearPair != null) {
                second = (Integer) yearPair.getSecond();
                first = (Integer) yearPair.getFirst();
            } else {
                first = null;
                second = null;
            }
            yearText = summaryView.getResources().getString(2131886172, first, second);
        } else {
            yearText = null;
        }

        int loadingVisibility;
        boolean busy;
        // loadingVisibility starts at GONE (8) in both branches and is raised to VISIBLE below
        // only when busy.
        if ((flags & 0x80000L) != 0L) {
            LiveData pendingFlagLiveData = viewModel != null ? viewModel.pendingFlagLiveData : null;
            loadingVisibility = 8;
            updateLiveDataRegistration(8, pendingFlagLiveData);
            busy = ViewDataBinding.safeUnbox(
                    pendingFlagLiveData != null ? (Boolean) pendingFlagLiveData.getValue() : null);
        } else {
            loadingVisibility = 8;
            busy = false;
        }
        long busyFlags = flags & 0x1940L;
        boolean inputEnabled;
        // busy is loading or the pending flag. Loading true gives busy true without reading the
        // pending flag; loading false with pending true also gives busy; both false leaves the
        // animation GONE and the inputs enabled.
        if (busyFlags != 0L) {
            if (loading) {
                busy = true;
            }
            if (busyFlags != 0L) {
                flags |= busy ? 67108864L : 33554432L;
            }
            if (busy) {
                loadingVisibility = 0;
            }
            inputEnabled = !busy;
        } else {
            inputEnabled = false;
            loadingVisibility = 0;
        }
        // When the year is dirty and missing, the fixed string replaces any formatted text; when
        // the year is not dirty, yearText is dropped and the summary is not rewritten.
        long yearBindFlags = flags & 0x1808L;
        if (yearBindFlags != 0L) {
            if (yearMissing) {
                yearText = summaryView.getResources().getString(2131886173);
            }
        } else {
            yearText = null;
        }

        if ((flags & 0x1940L) != 0L) {
            // The animation and both input layouts change together: a visible animation means
            // disabled inputs.
            loadingAnimation.setVisibility(loadingVisibility);
            inputLayout.setEnabled(inputEnabled);
            secondInputLayout.setEnabled(inputEnabled);
        }
        if ((flags & 0x1a00L) != 0L) {
            barChart.setVisibility(chartVisibility);
            inputLayout.setVisibility(inputVisibility);
        }
        if ((flags & 0x1c00L) != 0L) {
            emptyLayout.setVisibility(emptyVisibility);
            historyButton.setVisibility(historyButtonVisibility);
            // The listener is attached on every such pass, but the button is made clickable only
            // when there are entries.
            ViewBindingAdapter.setOnClick(historyButton, historyClickListener, hasEntries);
            contentLayout.setVisibility(contentVisibility);
        }
        // Bit 0x1000 is set only by invalidateAll, so these listeners and the two composed texts
        // are written on the first bind and on full rebinds, not on LiveData or view model
        // changes; each text is a format resource whose argument is another string resource.
        if ((flags & 0x1000L) != 0L) {
            alarmLayout.setOnClickListener(alarmClickListener);
            TextViewBindingAdapter.setText(titleView,
                    titleView.getResources().getString(2131886878, titleView.getResources().getString(2131886875)));
            TextViewBindingAdapter.setText(subtitleView,
                    subtitleView.getResources().getString(2131886881, subtitleView.getResources().getString(2131886875)));
            actionText.setOnClickListener(mainClickListener);
        }
        if ((flags & 0x1880L) != 0L) {
            // The list passed here is null when there is no view model or the LiveData has no
            // value.
            BindingAdaptersKt.setRecyclerList(historyRecycler, historyList);
        }
        if ((flags & 0x1804L) != 0L) {
            secondInputLayout.setVisibility(secondInputVisibility);
        }
        if ((flags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(valueView, countString);
        }
        if (yearBindFlags != 0L) {
            TextViewBindingAdapter.setText(summaryView, yearText);
            footerView.setVisibility(footerVisibility);
        }
        if ((flags & 0x1820L) != 0L) {
            BindingAdaptersKt.setRecyclerList(itemsRecycler, itemsList);
        }
        if ((flags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(headerText, headerString);
        }
        if ((flags & 0x1802L) != 0L) {
            // The progress is 0 when tests has no value or there is no view model.
            waterCupView.setProgress(progress);
        }
    }
}
