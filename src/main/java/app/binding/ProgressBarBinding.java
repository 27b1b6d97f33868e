/*
 * Drives a start screen's loading UI from three LiveData values of a view model: a loading flag, a
 * progress percent and a progress-visible flag. Each LiveData is observed in its own local field
 * slot (0, 1, 2), and a change there ORs a dirty bit (0x1, 0x2, 0x4); setting the view model ORs
 * 0x8 and invalidateAll sets 0x10. executeBindings snapshots and clears those bits under the lock,
 * re-reads only the values whose bits are set and re-registers each LiveData. It then writes
 * visibilities to the root, the animation and the bar, and the percent to the bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.common.tools.LinearProgressBar;

import app.viewmodel.StartViewModel;

public final class ProgressBarBinding extends StartActivityBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 hold views found by id only; slots 0 to 2 are the root, the progress bar
        // and the animation.
        sViewsWithIds.put(2131363590, 3);
        sViewsWithIds.put(2131363525, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView progressAnimation;

    public ProgressBarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots are mapped: 0 root, 1 progress bar, 2 animation, and 3 and 4 the id-only
        // views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProgressBarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LinearProgressBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressAnimation = (LottieAnimationView) bindings[2];
        this.progressAnimation.setTag(null);
        // progressBar is the field the base constructor took from slot 1; clearing each tag
        // removes the layout's binding marker from that view.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onLoadingChanged(int fieldId) {
        // fieldId 0 means the LiveData's whole value changed; other field ids are ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            this.viewModel = (StartViewModel) variable;
            synchronized(this) {
                // Each of the three output masks includes 0x8, so a new view model dirties every
                // LiveData-driven output; notifyPropertyChanged tells observers of id 11.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
            case 1 :
                return onProgressChanged(fieldId);
            case 2 :
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartViewModel viewModel = this.viewModel;
        int progressAnimationVisibility;
        int progressBarVisibility;
        int progressPercent;
        int rootLayoutVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the loading bit, the view-model bit and the full-refresh bit. For
            // example, a view-model change (0x8) gives 0x8 & 0x19 = 0x8, so loading is re-read.
            long loadingFlags = dirtyFlags & 0x19L;
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering slot 0 replaces any loading LiveData observed before, so an old view
                // model stops feeding this binding; passing null unregisters.
                updateLiveDataRegistration(0, viewModelLoading);
                // A missing view model, a null LiveData and a null value all unbox to false, which
                // shows the animation and hides the bar.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 0x500L : 0x280L;
                }
                // Loading swaps the two views: the bar shows and the animation hides. INVISIBLE
                // keeps their layout space.
                progressAnimationVisibility = loading ? View.INVISIBLE : View.VISIBLE;
                progressBarVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                progressAnimationVisibility = 0;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(1, viewModelProgress);
                // A null progress value unboxes to 0, so the bar shows 0 percent.
                progressPercent = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            else {
                progressPercent = 0;
            }
            long progressVisibleFlags = dirtyFlags & 0x1cL;
            if (progressVisibleFlags != 0) {
                LiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                updateLiveDataRegistration(2, viewModelProgressVisible);
                boolean progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
                if (progressVisibleFlags != 0) {
                    dirtyFlags |= progressVisible ? 0x40L : 0x20L;
                }
                // When progress is hidden, the root becomes INVISIBLE rather than GONE, so it
                // still takes its layout space.
                rootLayoutVisibility = progressVisible ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                rootLayoutVisibility = 0;
            }
        }
        else {
            progressPercent = 0;
            progressAnimationVisibility = 0;
            rootLayoutVisibility = 0;
            progressBarVisibility = 0;
        }
        // Each setter runs only when its own mask matched, so a progress-only change (0x2) updates
        // the percent without touching any visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressAnimation.setVisibility(progressAnimationVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setPercent(progressPercent);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
