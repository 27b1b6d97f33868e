/*
 * Exposes the Lottie animation view of an inflated layout through a data binding that watches no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding holding a Lottie animation view.
 */
public abstract class AnimationBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animationView) {
        // Zero is the count of observable fields the base class watches for this binding.
        super((Object) bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
