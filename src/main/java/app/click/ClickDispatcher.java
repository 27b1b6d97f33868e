/*
 * Sends clicks to one of two static methods on the given activity, chosen by the action fixed at
 * construction. Action 0 calls EE, and any other value calls eee. Both receive the activity and
 * the clicked view.
 */
package app.click;

import android.view.View;

import com.torvolia.debug.activity.base.BaseCommonViewActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final BaseCommonViewActivity activity;

    public ClickDispatcher(BaseCommonViewActivity baseCommonViewActivity, int i) {
        this.action = i;
        this.activity = baseCommonViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseCommonViewActivity.EE(this.activity, view);
                return;
            default:
                BaseCommonViewActivity.eee(this.activity, view);
                return;
        }
    }
}
