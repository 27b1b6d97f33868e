/*
 * Forwards animator lifecycle events to one of several targets, chosen by the kind passed in with
 * the target. When the animation ends, kind 0 dismisses a LoadingDialog and kind 1 finishes a
 * SwitchActivity. Kinds 2 and 3, and any other value, set a view model's loading flag to true on
 * start and false on end. Each case casts target without checking it, so the caller must pair each
 * kind with the matching type or the callback throws ClassCastException. Repeat and cancel do
 * nothing for any kind.
 */
package app.dialog;

import android.animation.Animator;

import com.ixvelio.bloodpressure.health.view.activity.SwitchActivity;

import app.viewmodel.BloodPressureHistoryViewModel;
import app.viewmodel.ResultViewModel;
import app.viewmodel.StartViewModel;

public final class AnimatorStateListener implements Animator.AnimatorListener {
    /**
     * Selects the target type: 0 LoadingDialog, 1 SwitchActivity, 2 StartViewModel, 3
     * ResultViewModel, and any other value BloodPressureHistoryViewModel.
     */
    public final int kind;
    /**
     * Held as Object and cast again in each callback according to kind.
     */
    public final Object target;

    private final void noopCc(Animator animator) {
    }

    private final void noopEe(Animator animator) {
    }

    private final void noopIii(Animator animator) {
    }

    private final void noopLll(Animator animator) {
    }

    private final void noopO(Animator animator) {
    }

    private final void noopOoo(Animator animator) {
    }

    public AnimatorStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noopCcc(Animator animator) {
    }

    private final void noopEee(Animator animator) {
    }

    private final void noopUu(Animator animator) {
    }

    private final void noopWw(Animator animator) {
    }

    private final void noopYy(Animator animator) {
    }

    private final void noopZz(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only the view-model kinds react to the start, by raising loading before the animation's
        // first frame.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ((StartViewModel) this.target).loading.setValue(Boolean.TRUE);
                return;
            case 3:
                ((ResultViewModel) this.target).loading.setValue(Boolean.TRUE);
                return;
            default:
                ((BloodPressureHistoryViewModel) this.target).loading.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // End is the only callback that acts for every kind, so a kind-0 listener, for example,
        // dismisses its dialog once the animation finishes.
        switch (this.kind) {
            case 0:
                ((LoadingDialog) this.target).dismissAllowingStateLoss();
                return;
            case 1:
                ((SwitchActivity) this.target).finish();
                return;
            case 2:
                ((StartViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
            case 3:
                ((ResultViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
            default:
                ((BloodPressureHistoryViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
