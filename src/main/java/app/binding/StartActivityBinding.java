/*
 * Abstract base for the start screen's binding: it holds the progress bar view and a
 * StartViewModel slot that concrete bindings fill in, and it passes 3 as the count of observed
 * local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StartViewModel;

import com.ixvelio.bloodpressure.health.common.tools.LinearProgressBar;

public abstract class StartActivityBinding extends ViewDataBinding {
    public final LinearProgressBar progressBar;
    public StartViewModel viewModel;

    public StartActivityBinding(DataBindingComponent dataBindingComponent, View view, LinearProgressBar linearProgressBar) {
        super((Object) dataBindingComponent, view, 3);
        this.progressBar = linearProgressBar;
    }
}
