/*
 * Binds a blood-pressure dashboard layout to a MeasureViewModel. The constructors locate 34 views,
 * including one included layout, through mapBindings, keep the ones that get bound, and schedule a
 * full bind. Each of the view model's fourteen LiveData objects is observed under its own local
 * field id. A change reported for any of them, a new view model from setVariable, or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the LiveData whose bits are set, derives texts and View.VISIBLE/GONE values,
 * and writes a view only when one of its bits is set, ending with the included binding.
 */
package app.binding;

import codec.StringCodec;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.common.widget.DashboardProgressArc;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import app.binding2.BindingAdaptersKt;
import app.viewmodel.MeasureViewModel;

import java.util.List;

public final class BloodPressureDashboardBinding extends DashboardBinding {
    /**
     * Describes which binding slots hold included layouts; mapBindings reads it so the include
     * ends up as a nested binding in slot 22.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding slots 23-33 for views that have an id but no binding tag, so
     * mapBindings can still place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1-0x4000 mark the LiveData under local field ids 0-14, 0x8000 a new
     * view model and 0x10000 a full rebind. It starts with every bit set, and the constructor's
     * invalidateAll then overwrites it with 0x10000.
     */
    public long mDirtyFlags = -1L;
    public final LottieAnimationView animationView;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView valueLabel;
    public final AppCompatTextView subtitleLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView hintLabel;
    public final LottieAnimationView emptyAnimation;
    public final AppCompatTextView firstValueLabel;
    public final AppCompatTextView secondValueLabel;
    public final AppCompatTextView thirdValueLabel;
    public final AppCompatTextView footerLabel;

    static {
        // Sized for the 34 slots that mapBindings fills. The include entry says the view in slot 1
        // contains one included layout, inflated from the given layout id, whose binding goes in
        // slot 22.
        includedLayouts = new IncludedLayouts(34);
        includedLayouts.setIncludes(1, new String[]{StringCodec.decode("")},
                new int[]{22}, new int[]{2131559044});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363620, 23);
        sViewsWithIds.put(2131362893, 24);
        sViewsWithIds.put(2131362976, 25);
        sViewsWithIds.put(2131362495, 26);
        sViewsWithIds.put(2131362861, 27);
        sViewsWithIds.put(2131362952, 28);
        sViewsWithIds.put(2131362468, 29);
        sViewsWithIds.put(2131362872, 30);
        sViewsWithIds.put(2131362974, 31);
        sViewsWithIds.put(2131362679, 32);
        sViewsWithIds.put(2131363660, 33);
    }

    /**
     * Walks the inflated tree under root and returns the 34-slot array of views and the included
     * binding, which the private constructor then casts by index.
     */
    public BloodPressureDashboardBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, sViewsWithIds));
    }

    /**
     * Hands the superclass its views by slot number; each cast must match the view type at that
     * slot in the layout, or construction fails with a ClassCastException.
     */
    private BloodPressureDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LottieAnimationView) bindings[21],
                (BarChart) bindings[29],
                (PieChart) bindings[14],
                (DashboardProgressArc) bindings[3],
                (FrameLayout) bindings[32],
                (RelativeLayoutBinding) bindings[22],
                (AppCompatImageView) bindings[27],
                (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[17],
                (RecyclerView) bindings[16],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[9],
                (View) bindings[33]);
        // These views are looked up but not kept
        ConstraintLayout bar_chart = (ConstraintLayout) bindings[26];
        AppCompatImageView chart = (AppCompatImageView) bindings[30];
        AppCompatImageView chart2 = (AppCompatImageView) bindings[24];
        LinearLayout chart3 = (LinearLayout) bindings[28];
        LinearLayoutCompat chart4 = (LinearLayoutCompat) bindings[31];
        LinearLayout chart5 = (LinearLayout) bindings[25];
        // Clearing the tags removes the binding markers that mapBindings matched these views by.
        this.summaryAnimation.setTag(null);
        this.chart.setTag(null);
        this.progressArc.setTag(null);
        // Registers the included binding as a child, so its lifecycle and pending state follow
        // this binding.
        setContainedBinding(this.progressModel);
        this.controller.setTag(null);
        this.controller2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // These slots hold the views that only this subclass binds; storing them as final fields
        // lets executeBindings write them without a lookup.
        this.animationView = (LottieAnimationView) bindings[10];
        this.animationView.setTag(null);
        this.titleLabel = (AppCompatTextView) bindings[11];
        this.titleLabel.setTag(null);
        this.valueLabel = (AppCompatTextView) bindings[12];
        this.valueLabel.setTag(null);
        this.subtitleLabel = (AppCompatTextView) bindings[13];
        this.subtitleLabel.setTag(null);
        this.statusLabel = (AppCompatTextView) bindings[15];
        this.statusLabel.setTag(null);
        this.hintLabel = (AppCompatTextView) bindings[18];
        this.hintLabel.setTag(null);
        this.emptyAnimation = (LottieAnimationView) bindings[20];
        this.emptyAnimation.setTag(null);
        this.firstValueLabel = (AppCompatTextView) bindings[4];
        this.firstValueLabel.setTag(null);
        this.secondValueLabel = (AppCompatTextView) bindings[5];
        this.secondValueLabel.setTag(null);
        this.thirdValueLabel = (AppCompatTextView) bindings[6];
        this.thirdValueLabel.setTag(null);
        this.footerLabel = (AppCompatTextView) bindings[8];
        this.footerLabel.setTag(null);
        this.smallCard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.unitText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-rebind bit and requests the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Handles local field 0 (firstValueText). A fieldId of 0 means the whole value changed, so bit
     * 0x1 is set under the lock and true tells the caller a rebind is needed; any other fieldId is
     * ignored and returns false.
     */
    public final boolean onPrimaryChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (secondValueText) sets bit 0x2, with the same fieldId rule.
     */
    public final boolean onLoadingChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 (thirdValueText) sets bit 0x4.
     */
    public final boolean onEnabledChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (hideSecondaryAction) sets bit 0x8.
     */
    public final boolean onBusyChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (thirdCount) sets bit 0x10.
     */
    public final boolean onTitleChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 sets bit 0x20.
     */
    public final boolean onExpandedChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 (records) sets bit 0x40.
     */
    public final boolean onFooterChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 (isLoading) sets bit 0x80.
     */
    public final boolean onSecondaryChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 (secondCount) sets bit 0x100.
     */
    public final boolean onMenuChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 (isProcessing) sets bit 0x200.
     */
    public final boolean onItemsChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 (progress) sets bit 0x400.
     */
    public final boolean onCountChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11 (hidePrimaryAction) sets bit 0x800.
     */
    public final boolean onVisibleChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 (goal) sets bit 0x1000.
     */
    public final boolean onLabelChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13 (firstCount) sets bit 0x2000.
     */
    public final boolean onOverlayChanged(int _INPUT) {
        if (_INPUT == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshots the bits and clears them under the same lock the change handlers use. A change
        // that arrives while the views are being written then sets a fresh bit for the next pass
        // instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once for the whole pass. With a null view model every LiveData is null, so texts
        // become null, counts become "0" and booleans false.
        MeasureViewModel viewState = this.viewModel;
        Integer recordCountValue = null;
        MutableLiveData processingData = null;
        int secondaryActionVisibility;
        int loadingVisibility;
        Boolean processingValue;
        int emptyStatusVisibility;
        String firstValue;
        String secondValue;
        String thirdValue;
        String thirdCountText;
        List records;
        int processingVisibility;
        boolean loading;
        String progressText;
        int subtitleVisibility;
        String firstCountText;
        int progress;
        int contentVisibility;
        int chartVisibility;
        int primaryActionVisibility;
        int goal;
        String secondCountText;
        boolean processing;
        // 0x1ffdf covers every bit from 0x1 to 0x10000 except 0x20. Each inner mask joins one
        // LiveData bit with 0x8000 and 0x10000, so a new view model or a full rebind re-reads
        // everything, while a single LiveData change re-reads only its own value.
        if ((0x1ffdfL & j) != 0L) {
            if ((j & 0x18001L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.firstValueText;
                } else {
                    instance = null;
                }
                // Observes the current view model's LiveData under local id 0 and replaces any
                // earlier registration, so later changes to it reach onFieldChange with id 0.
                updateLiveDataRegistration(0, instance);
                if (instance != null) {
                    firstValue = (String) instance.getValue();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
            if ((j & 0x18002L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.secondValueText;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(1, instance);
                if (instance != null) {
                    secondValue = (String) instance.getValue();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
            if ((j & 0x18004L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.thirdValueText;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(2, instance);
                if (instance != null) {
                    thirdValue = (String) instance.getValue();
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
            }
            long secondaryActionFlags = j & 0x18008L;
            if (secondaryActionFlags != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.hideSecondaryAction;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(3, instance);
                // safeUnbox turns a null Boolean into false, so a missing value shows the
                // secondary action. True gives 8 (View.GONE), false gives 0 (View.VISIBLE).
                boolean hideSecondary = ViewDataBinding.safeUnbox(instance != null ? (Boolean) instance.getValue() : null);
                if (secondaryActionFlags != 0L) {
                    j |= hideSecondary ? 1048576L : 524288L;
                }
                if (hideSecondary) {
                    secondaryActionVisibility = 8;
                } else {
                    secondaryActionVisibility = 0;
                }
            } else {
                secondaryActionVisibility = 0;
            }
            if ((j & 0x18010L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.thirdCount;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(4, instance);
                // A null Integer unboxes to 0, so the label reads "0" rather than "null".
                thirdCountText = String.valueOf(ViewDataBinding.safeUnbox(instance != null ? (Integer) instance.getValue() : null));
            } else {
                thirdCountText = null;
            }
            if ((j & 0x18040L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.records;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(6, instance);
                if (instance != null) {
                    records = (List) instance.getValue();
                } else {
                    records = null;
                }
            } else {
                records = null;
            }
            // 0x18280 also includes the isProcessing bit 0x200, so loading is read whenever the
            // busy state below may change, even if only isProcessing changed.
            long loadingFlags = j & 0x18280L;
            if (loadingFlags != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.isLoading;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(7, instance);
                loading = ViewDataBinding.safeUnbox(instance != null ? (Boolean) instance.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        // Bit 0x200000 is set only when isLoading is false. The isProcessing
                        // re-read after this section tests it, because the busy state then depends
                        // on processing alone.
                        j |= 0x400000L;
                    } else {
                        j |= 0x200000L;
                    }
                }
                if ((j & 0x18080L) != 0L) {
                    j |= loading ? 83886080L : 41943040L;
                }
                // Loading and content are opposites: isLoading true gives loadingVisibility 0 and
                // contentVisibility 8, and false gives the reverse.
                if ((j & 0x18080L) != 0L) {
                    if (loading) {
                        contentVisibility = 8;
                    } else {
                        contentVisibility = 0;
                    }
                    if (loading) {
                        loadingVisibility = 0;
                    } else {
                        loadingVisibility = 8;
                    }
                } else {
                    contentVisibility = 0;
                    loadingVisibility = 0;
                }
            } else {
                loading = false;
                contentVisibility = 0;
                loadingVisibility = 0;
            }
            if ((j & 0x18100L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.secondCount;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(8, instance);
                secondCountText = String.valueOf(ViewDataBinding.safeUnbox(instance != null ? (Integer) instance.getValue() : null));
            } else {
                secondCountText = null;
            }
            long processingFlags = j & 0x18200L;
            if (processingFlags != 0L) {
                if (viewState != null) {
                    processingData = viewState.isProcessing;
                } else {
                    processingData = null;
                }
                // Registers under id 9. processingData and processingValue stay in scope as the
                // fallback used when isProcessing is read again after this section.
                updateLiveDataRegistration(9, processingData);
                if (processingData != null) {
                    processingValue = (Boolean) processingData.getValue();
                } else {
                    processingValue = null;
                }
                processing = ViewDataBinding.safeUnbox(processingValue);
                if (processingFlags != 0L) {
                    if (processing) {
                        j |= 0x500000000L;
                    } else {
                        j |= 0x280000000L;
                    }
                }
                // Processing hides subtitleText (8) and shows emptyAnimation (0); idle does the
                // reverse.
                if (processing) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
                if (!processing) {
                    processingVisibility = 8;
                } else {
                    processingVisibility = 0;
                }
            } else {
                processingValue = null;
                processingData = null;
                subtitleVisibility = 0;
                processing = false;
                processingVisibility = 0;
            }
            if ((j & 0x18400L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.progress;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(10, instance);
                Integer progressValue;
                if (instance != null) {
                    progressValue = (Integer) instance.getValue();
                } else {
                    progressValue = null;
                }
                // The format receives the boxed Integer, so a null progress is passed to it as
                // null, while the arc below receives 0 from safeUnbox.
                progressText = this.titleText.getResources().getString(2131886851, progressValue);
                progress = ViewDataBinding.safeUnbox(progressValue);
            } else {
                progressText = null;
                progress = 0;
            }
            long primaryActionFlags = j & 0x18800L;
            if (primaryActionFlags != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.hidePrimaryAction;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(11, instance);
                boolean hidePrimary = ViewDataBinding.safeUnbox(instance != null ? (Boolean) instance.getValue() : null);
                if (primaryActionFlags != 0L) {
                    j |= hidePrimary ? 262144L : 131072L;
                }
                if (hidePrimary) {
                    primaryActionVisibility = 8;
                } else {
                    primaryActionVisibility = 0;
                }
            } else {
                primaryActionVisibility = 0;
            }
            if ((j & 0x19000L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.goal;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(12, instance);
                // A null goal unboxes to 0 and reaches updateMaxProgress as 0.
                goal = ViewDataBinding.safeUnbox(instance != null ? (Integer) instance.getValue() : null);
            } else {
                goal = 0;
            }
            if ((j & 0x1a000L) != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.firstCount;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(13, instance);
                firstCountText = String.valueOf(ViewDataBinding.safeUnbox(instance != null ? (Integer) instance.getValue() : null));
            } else {
                firstCountText = null;
            }
            long recordCountFlags = j & 0x1c000L;
            if (recordCountFlags != 0L) {
                LiveData instance;
                if (viewState != null) {
                    instance = viewState.recordCount;
                } else {
                    instance = null;
                }
                updateLiveDataRegistration(14, instance);
                // A null count unboxes to 0 and counts as no records. Example: a count of 3 shows
                // the chart (0) and hides the empty status (8); a count of 0 or null does the
                // opposite.
                boolean hasRecords = ViewDataBinding.safeUnbox(instance != null ? (Integer) instance.getValue() : recordCountValue) > 0;
                if (recordCountFlags != 0L) {
                    j |= hasRecords ? 69793218560L : 34896609280L;
                }
                chartVisibility = hasRecords ? 0 : 8;
                emptyStatusVisibility = hasRecords ? 8 : 0;
            } else {
                emptyStatusVisibility = 0;
                chartVisibility = 0;
            }
        } else {
            secondCountText = null;
            progressText = null;
            firstCountText = null;
            processingValue = null;
            thirdCountText = null;
            firstValue = null;
            secondValue = null;
            thirdValue = null;
            records = null;
            primaryActionVisibility = 0;
            loading = false;
            goal = 0;
            emptyStatusVisibility = 0;
            progress = 0;
            chartVisibility = 0;
            contentVisibility = 0;
            secondaryActionVisibility = 0;
            loadingVisibility = 0;
            subtitleVisibility = 0;
            processing = false;
            processingVisibility = 0;
        }
        // Reached when isLoading was read as false. It reads isProcessing again, or falls back to
        // processingData/processingValue when there is no view model, so processing holds the
        // current value before the busy check.
        if ((j & 0x200000L) != 0L) {
            LiveData processingLiveData;
            if (viewState != null) {
                processingLiveData = viewState.isProcessing;
            } else {
                processingLiveData = processingData;
            }
            updateLiveDataRegistration(9, processingLiveData);
            processing = ViewDataBinding.safeUnbox(processingLiveData != null ? (Boolean) processingLiveData.getValue() : processingValue);
            if ((j & 0x18200L) != 0L) {
                if (processing) {
                    j |= 0x500000000L;
                } else {
                    j |= 0x280000000L;
                }
            }
        }
        // Same mask as the loading block: the bits for isLoading, isProcessing, a new view model
        // or a full rebind.
        long busyFlags = j & 0x18280L;
        int summaryVisibility;
        boolean actionsEnabled;
        if (busyFlags != 0L) {
            // Busy while loading or processing
            if (loading) {
                // Loading counts as busy too, so processing now means loading or processing.
                // Example: isLoading true and isProcessing false give summaryVisibility 0 and
                // actionsEnabled false; both false give 8 and true.
                processing = true;
            }
            if (busyFlags != 0L) {
                j |= processing ? 268435456L : 134217728L;
            }
            summaryVisibility = processing ? 0 : 8;
            actionsEnabled = !processing;
        } else {
            actionsEnabled = false;
            summaryVisibility = 0;
        }
        // Both controllers are disabled while the summary animation shows and enabled when it is
        // gone.
        if ((j & 0x18280L) != 0L) {
            this.summaryAnimation.setVisibility(summaryVisibility);
            this.controller.setEnabled(actionsEnabled);
            this.controller2.setEnabled(actionsEnabled);
        }
        if ((j & 0x1c000L) != 0L) {
            this.chart.setVisibility(chartVisibility);
            this.statusLabel.setVisibility(emptyStatusVisibility);
        }
        // invalidate() after each update makes the arc redraw with the new value. Progress and
        // goal have separate bits, so either can change alone.
        if ((j & 0x18400L) != 0L) {
            DashboardProgressArc arc = this.progressArc;
            arc.updateProgress(progress);
            arc.invalidate();
            TextViewBindingAdapter.setText(this.titleText, progressText);
        }
        if ((0x19000L & j) != 0L) {
            DashboardProgressArc arc = this.progressArc;
            arc.updateMaxProgress(goal);
            arc.invalidate();
        }
        if ((0x18800L & j) != 0L) {
            this.controller.setVisibility(primaryActionVisibility);
        }
        if ((j & 0x18008L) != 0L) {
            this.controller2.setVisibility(secondaryActionVisibility);
        }
        if ((j & 0x18080L) != 0L) {
            this.animationView.setVisibility(loadingVisibility);
            this.unitText.setVisibility(contentVisibility);
        }
        if ((0x1a000L & j) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, firstCountText);
        }
        if ((j & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.valueLabel, secondCountText);
        }
        if ((j & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, thirdCountText);
        }
        // Set only on a full rebind (0x10000): both texts come from string resources, each
        // formatted with the same inner string, and no view-model value feeds them.
        if ((0x10000L & j) != 0L) {
            AppCompatTextView hintView = this.hintLabel;
            TextViewBindingAdapter.setText(hintView,
                    hintView.getResources().getString(2131886881, this.hintLabel.getResources().getString(2131886843)));
            AppCompatTextView footerView = this.footerLabel;
            TextViewBindingAdapter.setText(footerView,
                    footerView.getResources().getString(2131886878, this.footerLabel.getResources().getString(2131886843)));
        }
        if ((j & 0x18200L) != 0L) {
            this.emptyAnimation.setVisibility(processingVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((j & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.firstValueLabel, firstValue);
        }
        if ((j & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.secondValueLabel, secondValue);
        }
        if ((j & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdValueLabel, thirdValue);
        }
        // Passes the records list, which may be null, to the shared adapter for smallCard.
        if ((j & 0x18040L) != 0L) {
            BindingAdaptersKt.setRecyclerList(this.smallCard, records);
        }
        // Lets the included binding apply its own pending changes after this layout's views are
        // written.
        executeBindingsOn(this.progressModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included binding has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x10000 rather than adding to them. Every block's
            // mask contains that bit, so the next pass recomputes and writes every view; the
            // included binding is invalidated too.
            this.mDirtyFlags = 65536;
        }
        this.progressModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the LiveData registered under localFieldId to the handler that sets
        // that field's bit. Case 14 (recordCount) sets 0x4000 inline with the same fieldId rule,
        // and unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onPrimaryChanged(fieldId);
            case 1:
                return onLoadingChanged(fieldId);
            case 2:
                return onEnabledChanged(fieldId);
            case 3:
                return onBusyChanged(fieldId);
            case 4:
                return onTitleChanged(fieldId);
            case 5:
                return onExpandedChanged(fieldId);
            case 6:
                return onFooterChanged(fieldId);
            case 7:
                return onSecondaryChanged(fieldId);
            case 8:
                return onMenuChanged(fieldId);
            case 9:
                return onItemsChanged(fieldId);
            case 10:
                return onCountChanged(fieldId);
            case 11:
                return onVisibleChanged(fieldId);
            case 12:
                return onLabelChanged(fieldId);
            case 13:
                return onOverlayChanged(fieldId);
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding too, so its LiveData is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 11, the view model, is accepted; any other id returns false so the
        // caller knows nothing was set.
        if (11 != variableId) {
            return false;
        }
        this.viewModel = (MeasureViewModel) variable;
        synchronized (this) {
            // 0x8000 is part of every value mask in executeBindings, so swapping the view model
            // re-registers and re-reads all of its LiveData on the next pass.
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
        return true;
    }
}
