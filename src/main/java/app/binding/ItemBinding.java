/*
 * Binds one SessionState to a single selectable label and, when the label is clicked, makes that
 * state the active one in a ResultViewModel. setSessionState and setVariable store their inputs,
 * set dirty bits and request a rebind. executeBindings copies the state's active flag and tag to
 * the label and attaches the click callback on a full invalidation. onClick updates the view
 * model's list of states and the session's priority, then starts the progress animation.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.entity.Session;
import model.SessionState;
import app.viewmodel.ResultViewModel;

import java.util.List;

public final class ItemBinding extends BaseBinding implements BindingCallbacks.ClickCallback2 {
   // Bit flags marking which bindings need to be refreshed
   public long mDirtyFlags = -1L;
   public final TextView label;
   public final BindingCallbacks.ClickCallback callback;

   public ItemBinding(View root, DataBindingComponent component) {
      // Uses a single slot, which the private constructor reads back as the label.
      this(root, component, ViewDataBinding.mapBindings(component, root, 1, null, null));
   }

   private ItemBinding(View root, DataBindingComponent component, Object[] bindings) {
      super(component, root, 0);
      this.label = (TextView) bindings[0];
      this.label.setTag(null);
      this.setRootTag(root);
      // Built with id 1; onClick doesn't check the id, so every click through it runs the same
      // code.
      this.callback = new BindingCallbacks.ClickCallback(this, 1);
      this.invalidateAll();
   }

   public final void setSessionState(SessionState state) {
      // Bit 2 makes the next pass reread the state, and variable id 3 is then reported as changed.
      this.sessionState = state;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public final void onClick(int id) {
      ResultViewModel viewModel = (ResultViewModel) this.viewModel;
      SessionState state = this.sessionState;
      // Clicking a state that is already active does nothing, and so does a click with no view
      // model bound.
      if (viewModel != null && !state.active) {
         MutableLiveData statesLiveData = viewModel.messageLiveData;
         List states = (List) statesLiveData.getValue();
         if (states != null) {
            // Mark only the state with the clicked major value as active
            for (SessionState each : (List<SessionState>) states) {
               int major = each.major;
               each.active = state.major == major;
            }

            // The same list is set back so that observers are notified, even though only its
            // elements changed.
            statesLiveData.setValue(states);
         }

         Session sessionData = (Session) viewModel.dataLiveData.getValue();
         if (sessionData != null) {
            // The clicked state's minor value becomes the session's priority. animating is set
            // before setValue, so dataLiveData observers already see it as true, and then the
            // progress animation runs toward that priority.
            sessionData.priority = state.minor;
            viewModel.animating = true;
            viewModel.dataLiveData.setValue(sessionData);
            viewModel.animateProgress(sessionData.priority);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SessionState state = this.sessionState;
      // Mask 6 combines the state bit and full invalidation; a null state clears the selection and
      // the text.
      long stateFlags = dirtyFlags & 6L;
      boolean selected;
      String tag;
      if (stateFlags != 0L && state != null) {
         selected = state.active;
         tag = state.tag;
      } else {
         selected = false;
         tag = null;
      }

      if (stateFlags != 0L) {
         this.label.setSelected(selected);
         TextViewBindingAdapter.setText(this.label, tag);
      }

      // The listener is attached only on a full invalidation, since the callback object never
      // changes.
      if ((dirtyFlags & 4L) != 0L) {
         this.label.setOnClickListener(this.callback);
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
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so every field change is reported as not handled.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 11 sets the view model (bit 1) and id 3 goes through setSessionState; any other id
      // returns false.
      if (11 == variableId) {
         this.viewModel = (ResultViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(11);
         super.requestRebind();
      } else {
         if (3 != variableId) {
            return false;
         }

         setSessionState((SessionState) variable);
      }

      return true;
   }
}
