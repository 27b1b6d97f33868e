/*
 * Declares a screen that hands layout a4 and BloodSugarUnitViewModel to BaseActivity and adds no
 * setup of its own in initView.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import databinding.ActivityBloodSugarUnitBinding;

import com.ixvelio.bloodpressure.health.R;

public final class BloodSugarUnitActivity extends base.BaseActivity<ActivityBloodSugarUnitBinding, viewmodel.BloodSugarUnitViewModel> {
    public BloodSugarUnitActivity() {
        super(R.layout.a4, viewmodel.BloodSugarUnitViewModel.class);
    }

    @Override
    public final void initView() {
    }
}

/*
 * BloodSugarUnitActivity
 * 
 * 血糖单位
 */
