/*
 * Binds a dashboard layout to a DashboardViewModel by observing eight of its LiveData sources plus
 * the view model variable itself. A change in a registered source reaches onFieldChange, whose
 * per-index handler sets one bit in mDirtyFlags. setVariable sets bit 512 and invalidateAll sets
 * bit 1024. executeBindings then snapshots and clears those bits, recomputes only the values whose
 * masks overlap them, and writes text, visibilities and RecyclerView items before rebinding the
 * included header. Every flag update happens under the object's lock.
 */
package app.binding;

import app.binding2.BindingAdaptersKt;
import app.strings.StringDecoder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.viewmodel.BaseViewModel;
import app.entity.Session;
import app.viewmodel.DashboardViewModel;

public final class ChartsBinding extends MainContentBinding implements BindingCallbacks.Listener {
    /**
     * In a 22-slot binding array, the view at slot 1 hosts one included layout. Its binding lands
     * in slot 13, which the constructor casts to RelativeLayoutBinding and exposes as
     * includedHeader.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource ids to array slots 14 through 21, for views that mapBindings locates by
     * id rather than by binding tag.
     */
    public static final SparseIntArray IDS;

    /**
     * Pending work, guarded by synchronized(this). Bit 1 << k marks LiveData registration index k
     * (bits 1 to 256), 512 marks a new viewModel and 1024 a full rebind.
     */
    public long mDirtyFlags;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Created with this binding as listener and id 1, and attached to the button only during a
     * full rebind.
     */
    public final BindingCallbacks.ClickCallback mClickCallback;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(1, new String[]{StringDecoder.decode("")}, new int[]{13}, new int[]{2131559044});
        IDS = new SparseIntArray();
        IDS.put(2131362979, 14);
        IDS.put(2131362857, 15);
        IDS.put(2131363620, 16);
        IDS.put(2131362872, 17);
        IDS.put(2131363635, 18);
        IDS.put(2131362679, 19);
        IDS.put(2131362469, 20);
        IDS.put(2131363592, 21);
    }

    public ChartsBinding(@NonNull View root, @NonNull DataBindingComponent component) {
        // mapBindings resolves all 22 slots, including the included header, in one pass before the
        // private constructor reads them by index.
        this(root, component, ViewDataBinding.mapBindings(component, root, 22, INCLUDES, IDS));
    }

    private ChartsBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root,
                (LottieAnimationView) bindings[12],
                (AppCompatButton) bindings[11],
                (BarChart) bindings[4],
                (PieChart) bindings[20],
                (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[19],
                (RelativeLayoutBinding) bindings[13],
                (AppCompatImageView) bindings[15],
                (LinearLayoutCompat) bindings[8],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[7]);
        // Everything counts as dirty until invalidateAll, called last, replaces the set with the
        // single full-rebind bit 1024.
        mDirtyFlags = -1L;
        // Clears the layout tag mapBindings used to locate this view; every bound view below gets
        // the same treatment.
        this.animationView.setTag(null);
        this.button.setTag(null);
        this.barChart.setTag(null);
        this.chartLayout.setTag(null);
        setContainedBinding(this.includedHeader);
        this.linearLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.countText = (AppCompatTextView) bindings[2];
        this.countText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.hintText = (AppCompatTextView) bindings[6];
        this.hintText.setTag(null);
        this.titleText = (AppCompatTextView) bindings[9];
        this.titleText.setTag(null);
        this.entriesRecycler.setTag(null);
        this.itemsRecycler.setTag(null);
        setRootTag(root);
        this.mClickCallback = new BindingCallbacks.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Each onXChanged handler marks the bit of one registration index, here index 2 (the unit
     * flag) as bit 4. Only field id 0, meaning the whole value changed, counts, and returning true
     * asks for a rebind.
     */
    public final boolean onSubtitleChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onActionChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Index 1, the count source, maps to bit 2.
     */
    public final boolean onLiveDataChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Index 7, the flag that decides chart visibility, maps to bit 128.
     */
    public final boolean onChartChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Index 4, the second list source, maps to bit 16.
     */
    public final boolean onPhaseChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Index 5, the loading source, maps to bit 32.
     */
    public final boolean onCheckedChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * The callback id is ignored. With no view model nothing happens; otherwise it logs a
     * dashboard click event, then calls the static resetAndFinish, then posts a null result to the
     * model.
     */
    @Override
    public final void onClick(int n) {
        DashboardViewModel model = this.viewModel;
        if (model == null) {
            return;
        }
        AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.DASHBOARD, EventAction.CLICK);
        DashboardViewModel.resetAndFinish();
        model.postResult(null);
    }

    @Override
    public final void executeBindings() {
        long l;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DashboardViewModel model = this.viewModel;
        List entries;
        String subtitle;
        int emptyVisibility;
        List list;
        boolean loading;
        int layoutVisibility;
        int chartVisibility;
        int animationVisibility;
        String count;
        // 2039 is the sum of bits 1, 2, 4 and 16 through 1024; if none is set, the defaults in the
        // else branch are used.
        if ((2039L & l) != 0L) {
            // Each block tests its own source bit together with 512 and 1024, because a new model
            // or a full rebind must re-read every source; for example 1537 = 1024 + 512 + 1.
            if ((l & 1537L) != 0L) {
                LiveData entriesLiveData = model != null ? model.listData : null;
                // Re-registering points observation at whatever LiveData the current model exposes
                // at index 0.
                updateLiveDataRegistration(0, entriesLiveData);
                if (entriesLiveData != null) {
                    entries = (List) entriesLiveData.getValue();
                } else {
                    entries = null;
                }
            } else {
                entries = null;
            }
            if ((l & 1538L) != 0L) {
                LiveData countData = model != null ? model.countData : null;
                updateLiveDataRegistration(1, countData);
                Integer value = countData != null ? (Integer) countData.getValue() : null;
                // Formats the count into a string resource; a missing value is passed as a null
                // format argument.
                subtitle = this.subtitleText.getResources().getString(2131886871, value);
            } else {
                subtitle = null;
            }
            long unitFlags = l & 1540L;
            if (unitFlags != 0L) {
                LiveData unitData = model != null ? model.unitData : null;
                updateLiveDataRegistration(2, unitData);
                // safeUnbox turns a null Boolean into false, so an unset source counts as false.
                boolean unit = ViewDataBinding.safeUnbox(unitData != null ? (Boolean) unitData.getValue() : null);
                if (unitFlags != 0L) {
                    // Branch bits such as 16384 and 8192 exist only in the local copy l and record
                    // which way the value went in this pass.
                    l |= unit ? 16384L : 8192L;
                }
                // A true unit value hides linearLayout (8 is View.GONE); false shows it (0 is
                // View.VISIBLE).
                emptyVisibility = unit ? 8 : 0;
            } else {
                emptyVisibility = 0;
            }
            if ((l & 1552L) != 0L) {
                LiveData listLiveData = model != null ? model.listLiveData : null;
                updateLiveDataRegistration(4, listLiveData);
                if (listLiveData != null) {
                    list = (List) listLiveData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            // 1632 = 1024 + 512 + 64 + 32: loading and the enabled flag both decide the
            // animation's visibility, so a change in either recomputes it.
            long loadingFlags = l & 1632L;
            if (loadingFlags != 0L) {
                LiveData loadingLiveData = model != null ? model.loadingLiveData : null;
                updateLiveDataRegistration(5, loadingLiveData);
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        // Bit 32768 marks the not-loading branch, the only case in which the
                        // enabled source is read further down.
                        l |= 65536L;
                    } else {
                        l |= 32768L;
                    }
                }
            } else {
                loading = false;
            }
            long flagFlags = l & 1664L;
            if (flagFlags != 0L) {
                LiveData flagLiveData = model != null ? model.flagData : null;
                updateLiveDataRegistration(7, flagLiveData);
                boolean flag = ViewDataBinding.safeUnbox(flagLiveData != null ? (Boolean) flagLiveData.getValue() : null);
                if (flagFlags != 0L) {
                    l |= flag ? 1052672L : 526336L;
                }
                // True shows barChart and hides chartLayout; false does the reverse, so exactly
                // one of the two is visible.
                layoutVisibility = flag ? 8 : 0;
                chartVisibility = flag ? 0 : 8;
            } else {
                chartVisibility = 0;
                layoutVisibility = 0;
            }
            animationVisibility = 8;
            if ((l & 1792L) != 0L) {
                LiveData rangeLiveData = model != null ? model.rangeData : null;
                updateLiveDataRegistration(8, rangeLiveData);
                Session range;
                if (rangeLiveData != null) {
                    range = (Session) rangeLiveData.getValue();
                } else {
                    range = null;
                }
                // The count is the Session's priority, or "0" when there is no Session or no
                // model.
                count = String.valueOf(range != null ? range.priority : 0);
            } else {
                count = null;
            }
        } else {
            animationVisibility = 8;
            loading = false;
            chartVisibility = 0;
            count = null;
            entries = null;
            subtitle = null;
            emptyVisibility = 0;
            list = null;
            layoutVisibility = 0;
        }
        // Only read while not loading
        boolean enabled;
        // While loading, this source is neither read nor re-registered, since loading alone
        // already forces the result to true.
        if ((32768L & l) != 0L) {
            LiveData enabledLiveData = model != null ? model.flagLiveData : null;
            updateLiveDataRegistration(6, enabledLiveData);
            enabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null);
        } else {
            enabled = false;
        }
        long animationFlags = l & 1632L;
        if (animationFlags != 0L) {
            // Trace: loading true gives enabled true and visibility 0. Loading false with the flag
            // false leaves enabled false, so the visibility stays 8.
            if (loading) {
                enabled = true;
            }
            if (animationFlags != 0L) {
                l |= enabled ? 262144L : 131072L;
            }
            if (enabled) {
                animationVisibility = 0;
            }
        } else {
            animationVisibility = 0;
        }
        // Each view is written only when its own mask is set, leaving the others untouched.
        if ((l & 1632L) != 0L) {
            this.animationView.setVisibility(animationVisibility);
        }
        // The click listener and the hint and title texts depend on no LiveData, so they are set
        // only on a full rebind. Each text formats one resource string with another resource
        // string as its argument.
        if ((1024L & l) != 0L) {
            this.button.setOnClickListener(this.mClickCallback);
            AppCompatTextView hint = this.hintText;
            TextViewBindingAdapter.setText(hint,
                    hint.getResources().getString(2131886878, this.hintText.getResources().getString(2131886875)));
            AppCompatTextView title = this.titleText;
            TextViewBindingAdapter.setText(title,
                    title.getResources().getString(2131886881, this.titleText.getResources().getString(2131886875)));
        }
        if ((1664L & l) != 0L) {
            this.barChart.setVisibility(chartVisibility);
            this.chartLayout.setVisibility(layoutVisibility);
        }
        if ((l & 1540L) != 0L) {
            this.linearLayout.setVisibility(emptyVisibility);
        }
        if ((1792L & l) != 0L) {
            TextViewBindingAdapter.setText(this.countText, count);
        }
        if ((l & 1538L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((l & 1537L) != 0L) {
            // Hands the list, which may be null when the model or its value is missing, to the
            // shared setRecyclerItems adapter.
            BindingAdaptersKt.setRecyclerItems(this.entriesRecycler, entries);
        }
        if ((l & 1552L) != 0L) {
            BindingAdaptersKt.setRecyclerItems(this.itemsRecycler, list);
        }
        // Runs on every pass, so the included header applies its own pending bindings whatever
        // bits were set here.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the header has pending work; the header is
        // checked outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every mask in executeBindings includes 1024, so
            // older bits would add nothing.
            this.mDirtyFlags = 1024L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int i) {
        boolean b;
        switch (n) {
            case 8: {
                b = false;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                        b = true;
                    }
                }
                return b;
            }
            case 7: {
                b = this.onChartChanged(i);
                return b;
            }
            case 6: {
                b = this.onStateChanged(i);
                return b;
            }
            case 5: {
                b = this.onCheckedChanged(i);
                return b;
            }
            default:
                break;
            case 4: {
                b = this.onPhaseChanged(i);
                return b;
            }
            case 3: {
                b = this.onActionChanged(i);
                return b;
            }
            case 2: {
                b = this.onSubtitleChanged(i);
                return b;
            }
            case 1: {
                b = this.onLiveDataChanged(i);
                return b;
            }
            case 0: {
                b = this.onTitleChanged(i);
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The header gets the same owner, so its LiveData observation follows this binding's
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.includedHeader.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = false;
        // Only id 11 is accepted, as the DashboardViewModel. Bit 512 then makes every source be
        // re-read from the new model before observers are notified and a rebind is requested;
        // other ids return false.
        if (11 == variableId) {
            this.viewModel = (DashboardViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
            result = true;
        }
        return result;
    }

    /**
     * Index 0, the entries list, maps to bit 1.
     */
    public final boolean onTitleChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Index 6, the enabled flag read only while not loading, maps to bit 64.
     */
    public final boolean onStateChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }
}
