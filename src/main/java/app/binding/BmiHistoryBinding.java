/*
 * Binds a TrendViewModel to a screen with a bar chart, a records list, a loading animation and a
 * legend, and refreshes only the view groups whose inputs changed. Five observed LiveData values
 * reach it through onFieldChange, and the view model itself through setVariable. Each of these
 * sets a bit in mDirtyFlags. requestRebind then leads to executeBindings, which takes a snapshot
 * of the bits, clears them, reads the LiveData values it needs and applies visibility, click and
 * list updates one group at a time. Two click callbacks end in onClick, which opens
 * BmiHistoryActivity through the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.binding2.BindingAdaptersKt;
import app.ui2.IntentViewModel;
import app.viewmodel.TrendViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.view.activity.BmiHistoryActivity;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public final class BmiHistoryBinding extends BarChartScreenBinding implements BindingCallbacks.ClickCallback2 {
   // View ids mapped to their binding indices
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Bit flags marking which bindings need to be refreshed
   public long mDirtyFlags = -1L;
   /**
    * Both containers share one visibility: VISIBLE while records exist, GONE when the records list
    * is empty or null.
    */
   public final ConstraintLayout statusContainer;
   public final ConstraintLayout listContainer;
   /**
    * Its text is set only on a full invalidation, from a string resource formatted with another
    * string resource as its argument.
    */
   public final AppCompatTextView titleText2;
   /**
    * Built with id 1 and attached to thirdIcon; secondCallback is built with id 2 and attached to
    * titleText, and onClick switches on these ids.
    */
   public final BindingCallbacks.ClickCallback firstCallback;
   public final BindingCallbacks.ClickCallback secondCallback;

   static {
      sViewsWithIds.put(2131363620, 11);
      sViewsWithIds.put(2131362952, 12);
      sViewsWithIds.put(2131362468, 13);
      sViewsWithIds.put(2131362872, 14);
      sViewsWithIds.put(2131362849, 15);
      sViewsWithIds.put(2131362864, 16);
      sViewsWithIds.put(2131363521, 17);
      sViewsWithIds.put(2131362850, 18);
   }

   public BmiHistoryBinding(View root, DataBindingComponent component) {
      // 19 is the slot count for the array, covering indices 0 to 10 read by the private
      // constructor and the eight id-mapped indices above.
      this(root, component, ViewDataBinding.mapBindings(component, root, 19, null, sViewsWithIds));
   }

   private BmiHistoryBinding(View root, DataBindingComponent component, Object[] bindings) {
      // The mapped views are handed to BarChartScreenBinding in its constructor order; fields used
      // below, such as animationView, recyclerView, legendLayout and titleText, are inherited from
      // it.
      super(component, root,
         (LottieAnimationView) bindings[7],
         (BarChart) bindings[13],
         (ConstraintLayout) bindings[10],
         (RecyclerView) bindings[8],
         (AppCompatImageView) bindings[15],
         (AppCompatImageView) bindings[18],
         (AppCompatImageView) bindings[2],
         (FrameLayout) bindings[12],
         (LinearLayoutCompat) bindings[4],
         (TextView) bindings[9],
         (AppCompatTextView) bindings[11],
         (AppCompatTextView) bindings[6]);
      this.animationView.setTag(null);
      this.contentLayout.setTag(null);
      this.recyclerView.setTag(null);
      this.thirdIcon.setTag(null);
      this.legendLayout.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.statusContainer = (ConstraintLayout) bindings[1];
      this.statusContainer.setTag(null);
      this.listContainer = (ConstraintLayout) bindings[3];
      this.listContainer.setTag(null);
      this.titleText2 = (AppCompatTextView) bindings[5];
      this.titleText2.setTag(null);
      this.titleText.setTag(null);
      this.unitText.setTag(null);
      // Tags the root with this binding, so the binding can later be found from the view.
      this.setRootTag(root);
      // Both callbacks must exist before the first pass, because the 0x40 group in executeBindings
      // attaches them as click listeners.
      this.firstCallback = new BindingCallbacks.ClickCallback(this, 1);
      this.secondCallback = new BindingCallbacks.ClickCallback(this, 2);
      // Sets only the 0x40 bit and schedules a rebind; every group's mask includes 0x40, so the
      // first pass refreshes all of them.
      this.invalidateAll();
   }

   /**
    * onFieldChange calls this for local field 2 and it marks the records group (bit 4); any
    * fieldId other than 0 marks nothing and returns false.
    */
   public final boolean onChangeViewModelRecords(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * onFieldChange calls this for local field 0 and it marks bit 1, which feeds the animation,
    * unit text and legend-enabled groups.
    */
   public final boolean onChangeViewModelHasData(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * onFieldChange calls this for local field 1 and it marks bit 2, which only drives the
    * RecyclerView list.
    */
   public final boolean onChangeViewModelItems(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onClick(int id) {
      // Either id opens BmiHistoryActivity with a null intent and the argument 5; with no view
      // model bound, a click does nothing.
      if (id != 1) {
         if (id == 2) {
            TrendViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               IntentViewModel.startActivityDefault(viewModel, null, BmiHistoryActivity.class, 5);
            }
         }
      } else {
         TrendViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            IntentViewModel.startActivityDefault(viewModel, null, BmiHistoryActivity.class, 5);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking the snapshot and clearing it under the lock means a change flagged while this pass
      // runs sets fresh bits and leads to another pass, so it isn't lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TrendViewModel viewModel = this.viewModel;
      int legendVisibility;
      boolean hasData;
      int unitVisibility;
      int animationVisibility;
      boolean hasRecords;
      int titleVisibility;
      int containerVisibility;
      int contentVisibility;
      List items;
      int iconVisibility;
      // 0x7f covers all seven input bits; when none of them is set, every value below keeps its
      // default and no view is touched.
      if ((dirtyFlags & 0x7fL) != 0L) {
         // 0x69 combines hasData, busy, a new view model and full invalidation, which are the
         // inputs of the legend's enabled state, since that state depends on both hasData and
         // busy.
         long hasDataFlags = dirtyFlags & 0x69L;
         legendVisibility = 8;
         if (hasDataFlags != 0L) {
            LiveData hasDataLiveData;
            if (viewModel != null) {
               hasDataLiveData = viewModel.hasData;
            } else {
               hasDataLiveData = null;
            }

            // Index 0 links this LiveData to onFieldChange's first case; registering again moves
            // the observer to whatever LiveData the current view model holds, or drops it on null.
            updateLiveDataRegistration(0, hasDataLiveData);
            // safeUnbox turns a null value, or a missing LiveData, into false.
            hasData = ViewDataBinding.safeUnbox(hasDataLiveData != null ? (Boolean) hasDataLiveData.getValue() : null);
            if (hasDataFlags != 0L) {
               // Bit 0x200 records that hasData is false, and that is the only thing that makes
               // the busy LiveData get read and registered further down.
               if (hasData) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }

            if ((dirtyFlags & 0x61L) != 0L) {
               dirtyFlags |= hasData ? 1052672L : 526336L;
            }

            // The animation and the unit text are opposites: with data the animation is VISIBLE
            // (0) and the unit text GONE (8), and without data it is the reverse.
            if ((dirtyFlags & 0x61L) != 0L) {
               unitVisibility = hasData ? 8 : 0;
               animationVisibility = hasData ? 0 : 8;
            } else {
               // These defaults come into play when only the busy bit is set; the 0x61 check
               // before setVisibility then fails, so they are never applied.
               unitVisibility = 0;
               animationVisibility = 0;
            }
         } else {
            unitVisibility = 0;
            hasData = false;
            animationVisibility = 0;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData itemsLiveData;
            if (viewModel != null) {
               itemsLiveData = viewModel.items;
            } else {
               itemsLiveData = null;
            }

            // Index 1 links this LiveData to onFieldChange; a null LiveData or a null value passes
            // null on to setRecyclerList.
            updateLiveDataRegistration(1, itemsLiveData);
            if (itemsLiveData != null) {
               items = (List) itemsLiveData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         long recordsFlags = dirtyFlags & 0x64L;
         if (recordsFlags != 0L) {
            LiveData recordsLiveData;
            if (viewModel != null) {
               recordsLiveData = viewModel.records;
            } else {
               recordsLiveData = null;
            }

            // Index 2 links this LiveData to onFieldChange; a null list counts as size 0.
            updateLiveDataRegistration(2, recordsLiveData);
            List records;
            if (recordsLiveData != null) {
               records = (List) recordsLiveData.getValue();
            } else {
               records = null;
            }

            int size;
            if (records != null) {
               size = records.size();
            } else {
               size = 0;
            }

            boolean moreThanThree = size > 3;
            hasRecords = size > 0;
            if (recordsFlags != 0L) {
               dirtyFlags |= moreThanThree ? 4194304L : 2097152L;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
               dirtyFlags |= hasRecords ? 344064L : 172032L;
            }

            // Example: 2 records make hasRecords true and moreThanThree false, so titleText is
            // INVISIBLE (4), both containers and thirdIcon are VISIBLE and contentLayout is GONE.
            // An empty list shows contentLayout, hides the containers (GONE) and makes thirdIcon
            // INVISIBLE.
            titleVisibility = moreThanThree ? 0 : 4;
            containerVisibility = hasRecords ? 0 : 8;
            contentVisibility = hasRecords ? 8 : 0;
            iconVisibility = hasRecords ? 0 : 4;
         } else {
            hasRecords = false;
            titleVisibility = 0;
            containerVisibility = 0;
            contentVisibility = 0;
            iconVisibility = 0;
         }

         // 0x70 combines flagged with a new view model and full invalidation; the legend starts as
         // GONE (8) and becomes VISIBLE only when flagged is false.
         long flaggedFlags = dirtyFlags & 0x70L;
         if (flaggedFlags != 0L) {
            LiveData flaggedLiveData;
            if (viewModel != null) {
               flaggedLiveData = viewModel.flagged;
            } else {
               flaggedLiveData = null;
            }

            // Index 4 is the flagged LiveData, which onFieldChange handles inline with bit 0x10.
            updateLiveDataRegistration(4, flaggedLiveData);
            boolean flagged = ViewDataBinding.safeUnbox(flaggedLiveData != null ? (Boolean) flaggedLiveData.getValue() : null);
            if (flaggedFlags != 0L) {
               dirtyFlags |= flagged ? 256L : 128L;
            }

            if (!flagged) {
               legendVisibility = 0;
            }
         } else {
            legendVisibility = 0;
         }
      } else {
         items = null;
         iconVisibility = 0;
         hasRecords = false;
         unitVisibility = 0;
         hasData = false;
         animationVisibility = 0;
         contentVisibility = 0;
         containerVisibility = 0;
         titleVisibility = 0;
         legendVisibility = 0;
      }

      boolean busy;
      // Runs only in a pass where hasData came out false; busy is registered as local field 3.
      if ((dirtyFlags & 0x200L) != 0L) {
         LiveData busyLiveData;
         if (viewModel != null) {
            busyLiveData = viewModel.busy;
         } else {
            busyLiveData = null;
         }

         updateLiveDataRegistration(3, busyLiveData);
         busy = ViewDataBinding.safeUnbox(busyLiveData != null ? (Boolean) busyLiveData.getValue() : null);
      } else {
         busy = false;
      }

      long hasDataFlags = dirtyFlags & 0x69L;
      // Example: hasData false and busy false enable the legend, while either one true disables
      // it; when hasDataFlags is zero, the value is not used.
      boolean legendEnabled = hasDataFlags != 0L ? !(hasData || busy) : false;
      if ((dirtyFlags & 0x61L) != 0L) {
         this.animationView.setVisibility(animationVisibility);
         this.unitText.setVisibility(unitVisibility);
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         this.contentLayout.setVisibility(contentVisibility);
         this.thirdIcon.setVisibility(iconVisibility);
         // Attaches the id 1 callback and makes thirdIcon clickable only while records exist.
         ViewBindingAdapter.setOnClick(this.thirdIcon, this.firstCallback, hasRecords);
         this.statusContainer.setVisibility(containerVisibility);
         this.listContainer.setVisibility(containerVisibility);
         this.titleText.setVisibility(titleVisibility);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         BindingAdaptersKt.setRecyclerList(this.recyclerView, items);
      }

      if (hasDataFlags != 0L) {
         this.legendLayout.setEnabled(legendEnabled);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         this.legendLayout.setVisibility(legendVisibility);
      }

      // Only a full invalidation sets 0x40, so the header text and titleText's listener are set on
      // the first pass and after invalidateAll, not on data changes.
      if ((dirtyFlags & 0x40L) != 0L) {
         AppCompatTextView headerView = this.titleText2;
         TextViewBindingAdapter.setText(headerView,
            headerView.getResources().getString(2131886878, this.titleText2.getResources().getString(2131886448)));
         this.titleText.setOnClickListener(this.secondCallback);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      // Assigns rather than ORs, because 0x40 alone already selects every group.
      synchronized (this) {
         this.mDirtyFlags = 64L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         boolean changed = true;
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }

                  if (fieldId == 0) {
                     synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                     }
                  } else {
                     changed = false;
                  }

                  return changed;
               }

               return this.onChangeViewModelBusy(fieldId);
            }

            return this.onChangeViewModelRecords(fieldId);
         }

         return this.onChangeViewModelItems(fieldId);
      }

      return this.onChangeViewModelHasData(fieldId);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (11 == variableId) {
         this.viewModel = (TrendViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
         }

         this.notifyPropertyChanged(11);
         super.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * onFieldChange calls this for local field 3 and it marks bit 8, which is part of the 0x69
    * legend-enabled mask.
    */
   public final boolean onChangeViewModelBusy(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }
}
