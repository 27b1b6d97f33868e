/*
 * Switches the alarm screen's pager between its first and second pages when the radio group
 * selection changes, keeping the tabs and the pages in step.
 */
package app.handlers;

import android.widget.RadioGroup;

import app.binding.TabPagerBinding;

import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity;

public final class AlarmTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TabPagerBinding binding;

    public AlarmTabCheckListener(TabPagerBinding tabPagerBinding) {
        this.binding = tabPagerBinding;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str = AlarmActivity.remindExtraKey;
        TabPagerBinding tabPagerBinding = this.binding;
        // The checked id is matched against two fixed ids, which map to pages 0 and 1. Any other
        // id leaves the pager where it is, and passing false turns off the scroll animation.
        if (i == 2131363321) {
            tabPagerBinding.pager.setCurrentItem(0, false);
        } else if (i == 2131363322) {
            tabPagerBinding.pager.setCurrentItem(1, false);
        }
    }
}
