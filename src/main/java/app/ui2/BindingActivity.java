/*
 * onCreate runs a fixed sequence. It pushes the activity onto the stack, enables edge-to-edge and
 * an insets listener, and inflates the layout through data binding. It then fetches the view
 * model, binds it as variableId, makes the activity the binding's lifecycle owner, observes the
 * view model's event LiveData, and calls setupViews last. The paused flag follows onPause and
 * onResume, and onStop takes the activity off the stack.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.AppUtilsKt;
import app.chart.ActivityStack;
import app.holder.InstanceHolder;
import app.ui.LambdaDispatcher;
import app.ui.TypedFunctionObserver;
import app.viewmodel.ConsentCallback;

import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;

import java.util.AbstractCollection;
import java.util.Stack;

import kotlin.Lazy;

/**
 * Base activity: localizes the context, tracks itself in ActivityStack, goes edge to edge and
 * binds a view model of viewModelClass. B and VM only type binding and viewModel for subclasses.
 */
public abstract class BindingActivity<B extends ViewDataBinding, VM extends IntentViewModel> extends AppCompatActivity {
    public B binding;
    public final int layoutId;
    /**
     * True between onPause and the next onResume; it starts as false.
     */
    public boolean paused = false;
    /**
     * Binding variable id that receives the view model; 0 skips binding it.
     */
    public final int variableId;
    public VM viewModel;
    /**
     * Must be a class that ViewModelProvider's default factory can create.
     */
    public final Class viewModelClass;

    public BindingActivity(Class viewModelClass, int layoutId, int variableId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the context here, before any resources are read, makes the activity's resources
        // come from the localized context.
        super.attachBaseContext(AppUtilsKt.createLocalizedContext(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Lazy lazy = InstanceHolder.lazyInstance;
        Stack activities = ((ActivityStack) lazy.getValue()).getActivityStack();
        if (activities != null) {
            // Pushed on every create; removed in onStop when finishing or when destroyed to be
            // recreated for a configuration change (the new instance pushes itself).
            activities.push(this);
        }
        // Color 0 is fully transparent, so both system bars draw no scrim over the content.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(0, 0), SystemBarStyle.Companion.dark(0));
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new ConsentCallback(this));
        B viewDataBindingContentView = DataBindingUtil.setContentView(this, this.layoutId);
        this.binding = viewDataBindingContentView;
        // Using ViewModelProvider(this) scopes the view model to this activity, so a recreation
        // after a configuration change gets back the same instance.
        this.viewModel = (VM) new ViewModelProvider(this).get(this.viewModelClass);
        int i = this.variableId;
        if (i != 0 && viewDataBindingContentView != null) {
            viewDataBindingContentView.setVariable(i, this.viewModel);
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setLifecycleOwner(this);
        }
        IntentViewModel intentViewModel = this.viewModel;
        // An observer is added only when the LiveData has none yet, so each event is delivered
        // once. The null checks keep a null view model or null LiveData from throwing.
        if (intentViewModel == null || intentViewModel.eventLiveData == null || !this.viewModel.eventLiveData.hasObservers()) {
            if (this.viewModel != null && this.viewModel.eventLiveData != null) {
                // Observing with the activity as owner means LiveData removes the observer when
                // the activity is destroyed.
                this.viewModel.eventLiveData.observe(this, new TypedFunctionObserver(9, new LambdaDispatcher(this, 22)));
            }
        }
        // setupViews runs last, so subclasses can rely on binding and viewModel already being set.
        setupViews();
    }

    public B getMBinding() {
        return this.binding;
    }

    public VM getMViewModel() {
        return this.viewModel;
    }

    public boolean isInformationActivity() {
        return this instanceof InformationActivity;
    }

    public abstract void setupViews();

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A finishing activity, or one a configuration change recreates, leaves the stack; one only stopped stays.
        if (isFinishing() || isChangingConfigurations()) {
            Lazy lazy = InstanceHolder.lazyInstance;
            AbstractCollection activities = ((ActivityStack) lazy.getValue()).getActivityStack();
            if (activities != null) {
                activities.remove(this);
            }
        }
    }
}
