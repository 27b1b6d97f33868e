/*
 * Binds a record screen layout to a GlucoseChartViewModel. Nine LiveData values from the view
 * model decide the visibility of the loading, content, record, header, empty, value and
 * bottom-button views, fill two RecyclerViews, set a footer label and enable the bottom button.
 * Each LiveData has its own dirty bit, set through onFieldChange, and executeBindings swaps the
 * bits out, re-reads and re-registers only the matching LiveData, then updates only the views
 * those bits cover. Four click callbacks go through onClick and start one of two activities; two
 * of them log an analytics event first.
 */
package app.binding;

import app.binding2.BindingAdaptersKt;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;
import com.ixvelio.bloodpressure.health.view.activity.LookRecordActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.entity.Threshold;
import app.ui2.IntentViewModel;
import app.viewmodel.GlucoseChartViewModel;

public final class RecordScreenBinding extends LineChartScreenBinding implements BindingCallbacks.ClickCallback2 {
    /**
     * Maps seven untagged view ids to slots 16 to 22 of the mapped array; slots 16, 18 and 19 are
     * passed to the superclass constructor.
     */
    public static final SparseIntArray viewIdToIndex;
    public final BindingCallbacks.ClickCallback editDetailListener;
    public final BindingCallbacks.ClickCallback editDetailTrackListener;
    public final LinearLayout emptyLayout;
    public final BindingCallbacks.ClickCallback openRecordListener;
    public final BindingCallbacks.ClickCallback viewRecordListener;
    public final AppCompatTextView titleText3;
    /**
     * Dirty bits: 1 threshold, 2 error list, 4 record count, 8 loading, 16 number items, 32
     * processing, 64 button hidden, 128 item count and 256 show-empty, each set by the LiveData in
     * the observer slot with the same position. 512 means the view model was replaced and 1024
     * means a full invalidation; higher bits are only ever added to the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;
    public final ConstraintLayout recordLayout;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdToIndex = array;
        array.put(2131363620, 16);
        viewIdToIndex.put(2131362953, 17);
        viewIdToIndex.put(2131362952, 18);
        viewIdToIndex.put(2131362468, 19);
        viewIdToIndex.put(2131362872, 20);
        viewIdToIndex.put(2131362864, 21);
        viewIdToIndex.put(2131363521, 22);
    }

    public RecordScreenBinding(View view, DataBindingComponent dataBindingComponent) {
        // The array has 23 slots and no included layouts; tagged views fill their own indexes, and
        // viewIdToIndex supplies 16 to 22.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private RecordScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (LottieAnimationView) bindings[9],
                (LineChart) bindings[19],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[13],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[10],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[2],
                (FrameLayout) bindings[18],
                (LinearLayoutCompat) bindings[6],
                (AppCompatImageView) bindings[12],
                (TextView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[8]);
        // -1 keeps every bit dirty until invalidateAll at the end of the constructor resets the
        // flags to 1024.
        this.dirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.viewHome.setTag(null);
        this.headers.setTag(null);
        this.list.setTag(null);
        this.nums.setTag(null);
        this.viewRecord.setTag(null);
        this.viewRecord2.setTag(null);
        this.viewRecordBottom.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These three views are kept as fields here because the superclass constructor call above
        // does not take them.
        this.recordLayout = (ConstraintLayout) bindings[1];
        this.recordLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[15];
        this.emptyLayout.setTag(null);
        this.titleText3 = (AppCompatTextView) bindings[7];
        this.titleText3.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.contentView.setTag(null);
        this.setRootTag(view);
        // The ids 1 to 4 are what onClick switches on. executeBindings gives 1 to viewRecord2, 2
        // to valueText, 3 to titleText and 4 to viewRecord.
        this.viewRecordListener = new BindingCallbacks.ClickCallback(this, 1);
        this.openRecordListener = new BindingCallbacks.ClickCallback(this, 2);
        this.editDetailTrackListener = new BindingCallbacks.ClickCallback(this, 3);
        this.editDetailListener = new BindingCallbacks.ClickCallback(this, 4);
        this.invalidateAll();
    }

    /**
     * Reached from observer slot 3, the loading LiveData. Bit 8 falls in the 0x608 and 0x628
     * masks, so the loading and content visibility and the bottom button's enabled state are
     * recomputed. It returns true only for field id 0, as the other slot handlers below also do.
     */
    public final boolean onEnabledChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 2, the record count; bit 4 drives the 0x604 mask.
     */
    public final boolean onStatusChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 5, the processing LiveData; bit 32 is inside 0x628, so loading is re-read
     * and the enabled state recomputed.
     */
    public final boolean onLoadingChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 6, the button-hidden LiveData; bit 64 drives the 0x640 mask.
     */
    public final boolean onEmptyChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 1, the error list; bit 2 drives the 0x602 mask.
     */
    public final boolean onRecordsChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 7, the item count; bit 128 drives the 0x680 mask.
     */
    public final boolean onSelectionChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int i) {
        // Ids 1 and 2 both open LookRecordActivity, and ids 3 and 4 both log an event and then
        // open EditDetailListActivity. With no view model set, or with any other id, nothing
        // happens.
        GlucoseChartViewModel chartViewModel = this.viewModel;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && chartViewModel != null) {

                        // The event is logged before the activity starts, and only when a view
                        // model is present.
                        AnalyticsLogger.logEvent2(StringDecoder.decode(""),
                                null, EventCategory.INSTANCE, EventAction.INSTANCE);

                        IntentViewModel
                                .startActivityDefault(chartViewModel, null, EditDetailListActivity.class, 5);
                    }
                } else if (chartViewModel != null) {

                    AnalyticsLogger.logEvent2(StringDecoder.decode(""),
                            null, EventCategory.INSTANCE, EventAction.INSTANCE);

                    IntentViewModel
                            .startActivityDefault(chartViewModel, null, EditDetailListActivity.class, 5);
                }
            } else if (chartViewModel != null) {
                IntentViewModel
                        .startActivityDefault(chartViewModel, null, LookRecordActivity.class, 5);
            }
        } else if (chartViewModel != null) {
            IntentViewModel.startActivityDefault(chartViewModel, null,
                    LookRecordActivity.class, 5);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GlucoseChartViewModel recordViewModel = this.viewModel;
        List records;
        boolean hasRecords;
        int recordsVisibility;
        boolean loading;
        List numberItems;
        int bottomVisibility;
        int emptyVisibility;
        String str;
        int recordButtonVisibility;
        int headersVisibility;
        int contentVisibility;
        int loadingVisibility;
        int valueVisibility;
        // 0x7ff covers the eleven bits listed on dirtyFlags; if none is set, the else branch gives
        // every value its default.
        if ((j & 0x7ffL) != 0L) {
            // Each mask below is one LiveData's bit plus 0x600 (view model replaced or full
            // invalidation). A new view model or invalidateAll therefore re-reads every LiveData:
            // for example, j = 0x200 passes every mask from 0x601 to 0x700.
            if ((j & 0x601L) != 0L) {
                LiveData thresholdData;
                if (recordViewModel != null) {
                    thresholdData = recordViewModel.threshold;
                } else {
                    thresholdData = null;
                }
                // The slot number passed here is the observer id that onFieldChange later receives
                // for changes to this LiveData.
                updateLiveDataRegistration(0, thresholdData);
                Threshold threshold;
                if (thresholdData != null) {
                    threshold = (Threshold) thresholdData.getValue();
                } else {
                    threshold = null;
                }
                if (threshold != null) {
                    str = threshold.getLabel();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 0x602L) != 0L) {
                LiveData recordsData;
                if (recordViewModel != null) {
                    recordsData = recordViewModel.getErrorData();
                } else {
                    recordsData = null;
                }
                updateLiveDataRegistration(1, recordsData);
                if (recordsData != null) {
                    records = (List) recordsData.getValue();
                } else {
                    records = null;
                }
            } else {
                records = null;
            }
            long countChanged = j & 0x604L;
            if (countChanged != 0L) {
                LiveData countData;
                if (recordViewModel != null) {
                    countData = recordViewModel.recordCount;
                } else {
                    countData = null;
                }
                updateLiveDataRegistration(2, countData);
                // safeUnbox turns a null count into 0, which counts as no records. For example,
                // count 0 gives recordsVisibility 8 (GONE), a record button of 4 (INVISIBLE) and
                // headers 0 (VISIBLE); a count of 2 flips all three.
                hasRecords = ViewDataBinding.safeUnbox(
                        countData != null ? (Integer) countData.getValue() : null) > 0;
                if (countChanged != 0L) {
                    j |= hasRecords ? 83902464L : 41951232L;
                }
                recordsVisibility = hasRecords ? 0 : 8;
                recordButtonVisibility = hasRecords ? 0 : 4;
                headersVisibility = hasRecords ? 8 : 0;
            } else {
                hasRecords = false;
                recordsVisibility = 0;
                recordButtonVisibility = 0;
                headersVisibility = 0;
            }
            long loadingChanged = j & 0x628L;
            if (loadingChanged != 0L) {
                LiveData loadingData;
                if (recordViewModel != null) {
                    loadingData = recordViewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(3, loadingData);
                // A null loading value unboxes to false.
                loading = ViewDataBinding.safeUnbox(
                        loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingChanged != 0L) {
                    // 0x8000 is set only when loading is false, and below it alone decides whether
                    // processing is read.
                    if (loading) {
                        j |= 0x10000L;
                    } else {
                        j |= 0x8000L;
                    }
                }
                if ((j & 0x608L) != 0L) {
                    j |= loading ? 4456448L : 2228224L;
                }
                if ((j & 0x608L) != 0L) {
                    // While loading, loadingView is shown and contentView is GONE; otherwise the
                    // reverse.
                    contentVisibility = loading ? 8 : 0;
                    loadingVisibility = loading ? 0 : 8;
                } else {
                    contentVisibility = 0;
                    loadingVisibility = 0;
                }
            } else {
                loading = false;
                contentVisibility = 0;
                loadingVisibility = 0;
            }
            if ((j & 0x610L) != 0L) {
                LiveData numbersData;
                if (recordViewModel != null) {
                    numbersData = recordViewModel.numberItems;
                } else {
                    numbersData = null;
                }
                updateLiveDataRegistration(4, numbersData);
                if (numbersData != null) {
                    numberItems = (List) numbersData.getValue();
                } else {
                    numberItems = null;
                }
            } else {
                numberItems = null;
            }
            long bottomChanged = j & 0x640L;
            if (bottomChanged != 0L) {
                LiveData hiddenData;
                if (recordViewModel != null) {
                    hiddenData = recordViewModel.buttonHidden;
                } else {
                    hiddenData = null;
                }
                updateLiveDataRegistration(6, hiddenData);
                // hidden true makes the bottom button GONE, while false or null leaves it VISIBLE.
                boolean hidden = ViewDataBinding.safeUnbox(
                        hiddenData != null ? (Boolean) hiddenData.getValue() : null);
                if (bottomChanged != 0L) {
                    j |= hidden ? 4096L : 2048L;
                }
                bottomVisibility = hidden ? 8 : 0;
            } else {
                bottomVisibility = 0;
            }
            long valueChanged = j & 0x680L;
            if (valueChanged != 0L) {
                LiveData itemCountData;
                if (recordViewModel != null) {
                    itemCountData = recordViewModel.itemCount;
                } else {
                    itemCountData = null;
                }
                updateLiveDataRegistration(7, itemCountData);
                // An item count above 3 shows valueText; otherwise INVISIBLE keeps its space. For
                // example, 4 gives 0, while 3 or null gives 4.
                boolean manyItems = ViewDataBinding.safeUnbox(
                        itemCountData != null ? (Integer) itemCountData.getValue() : null) > 3;
                if (valueChanged != 0L) {
                    j |= manyItems ? 268435456L : 134217728L;
                }
                valueVisibility = manyItems ? 0 : 4;
            } else {
                valueVisibility = 0;
            }
            long emptyChanged = j & 0x700L;
            if (emptyChanged != 0L) {
                LiveData emptyData;
                if (recordViewModel != null) {
                    emptyData = recordViewModel.showEmpty;
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(8, emptyData);
                // showEmpty true shows emptyLayout, and false or null makes it GONE.
                boolean showEmpty = ViewDataBinding.safeUnbox(
                        emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (emptyChanged != 0L) {
                    j |= showEmpty ? 1048576L : 524288L;
                }
                emptyVisibility = showEmpty ? 0 : 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            records = null;
            numberItems = null;
            str = null;
            bottomVisibility = 0;
            recordButtonVisibility = 0;
            emptyVisibility = 0;
            valueVisibility = 0;
            hasRecords = false;
            recordsVisibility = 0;
            headersVisibility = 0;
            loading = false;
            contentVisibility = 0;
            loadingVisibility = 0;
        }
        boolean processing;
        // Processing is read, and slot 5 registered, only on a pass that also found loading false.
        if ((j & 0x8000L) != 0L) {
            LiveData processingData;
            if (recordViewModel != null) {
                processingData = recordViewModel.processing;
            } else {
                processingData = null;
            }
            updateLiveDataRegistration(5, processingData);
            processing = ViewDataBinding.safeUnbox(
                    processingData != null ? (Boolean) processingData.getValue() : null);
        } else {
            processing = false;
        }
        long enabledChanged = j & 0x628L;
        // The bottom button is enabled only when neither loading nor processing is true. For
        // example, loading false and processing true gives false, and loading true gives false
        // without reading processing.
        boolean enabled = enabledChanged != 0L ? !(loading || processing) : false;
        if ((j & 0x608L) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
            this.contentView.setVisibility(contentVisibility);
        }
        if ((j & 0x604L) != 0L) {
            this.viewHome.setVisibility(recordsVisibility);
            this.headers.setVisibility(headersVisibility);
            this.viewRecord2.setVisibility(recordButtonVisibility);
            // viewRecord2 gets viewRecordListener and is clickable only while there are records.
            ViewBindingAdapter.setOnClick(this.viewRecord2, this.viewRecordListener, hasRecords);
            this.recordLayout.setVisibility(recordsVisibility);
            this.titleText.setVisibility(recordsVisibility);
        }
        if ((j & 0x602L) != 0L) {
            // The error LiveData's list, or null when there is no view model or value, goes to the
            // list RecyclerView.
            BindingAdaptersKt.setRecyclerItems(this.list, records);
        }
        if ((j & 0x610L) != 0L) {
            BindingAdaptersKt.setRecyclerItems(this.nums, numberItems);
        }
        // Bit 1024 comes only from invalidateAll, so the listeners and titleText3's text are set
        // once per full invalidation, not on each LiveData change.
        if ((j & 0x400L) != 0L) {
            this.viewRecord.setOnClickListener(this.editDetailListener);
            AppCompatTextView textView = this.titleText3;
            // The second resource string is passed as the format argument of the first.
            TextViewBindingAdapter.setText(textView,
                    textView.getResources().getString(2131886878,
                            this.titleText3.getResources().getString(2131886641)));
            this.titleText.setOnClickListener(this.editDetailTrackListener);
            this.valueText.setOnClickListener(this.openRecordListener);
        }
        // Runs when loading, processing, the view model or a full invalidation changed.
        if (enabledChanged != 0L) {
            this.viewRecordBottom.setEnabled(enabled);
        }
        if ((j & 0x640L) != 0L) {
            this.viewRecordBottom.setVisibility(bottomVisibility);
        }
        if ((j & 0x700L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        if ((j & 0x680L) != 0L) {
            this.valueText.setVisibility(valueVisibility);
        }
        if ((j & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own bits count.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so any pending bits are replaced by 1024, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // The slot ids match the registrations in executeBindings; slot 8, show-empty, is handled
        // inline with bit 256, and unknown slots return false.
        switch (i) {
            case 8:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    z = true;
                }
                return z;
            case 7:
                return onSelectionChange(i2);
            case 6:
                return onEmptyChange(i2);
            case 5:
                return onLoadingChange(i2);
            case 4:
                return onHintChange(i2);
            case 3:
                return onEnabledChange(i2);
            case 2:
                return onStatusChange(i2);
            case 1:
                return onRecordsChange(i2);
            case 0:
                return onTitleChange(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 11 is accepted. It sets bit 512, so the next pass re-reads and
        // re-registers all nine LiveData values; any other id returns false.
        if (11 == i) {
            this.viewModel = (GlucoseChartViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 0, the threshold LiveData; bit 1 drives the 0x601 mask for the footer
     * label.
     */
    public final boolean onTitleChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 4, the number items; bit 16 drives the 0x610 mask for the nums list.
     */
    public final boolean onHintChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

}
