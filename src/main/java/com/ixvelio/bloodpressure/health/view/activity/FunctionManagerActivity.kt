/*
 * Hosts a single fragment chosen by an integer code in the launch intent, placing it into
 * function_root_layout.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.strings.StringDecoder
import app.model2.FunctionType
import app.ui.ChartFragment
import app.ui.GlucoseChartFragment
import app.ui.HomeDataFragment
import app.ui.BloodPressureFragment
import app.ui.StatsFragment
import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R

class FunctionManagerActivity : BindingActivity<androidx.databinding.ViewDataBinding, IntentViewModel>(
    IntentViewModel::class.java,
    2131558445,
    0
){

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun setupViews() {
        // A missing extra defaults to SECONDARY_CHART, so the glucose chart is shown.
        val fragmentType = intent.getIntExtra(
            StringDecoder.decode(""),
            FunctionType.SECONDARY_CHART.code
        )
        // A code that matches no FunctionType leaves the fragment null, and the container then
        // stays empty.
        val fragment = when (fragmentType) {
            FunctionType.SECONDARY_CHART.code -> GlucoseChartFragment()
            FunctionType.CHART.code -> ChartFragment()
            FunctionType.HOME.code -> BloodPressureFragment()
            FunctionType.HOME_DATA.code -> HomeDataFragment()
            FunctionType.STATS.code -> StatsFragment()
            else -> null
        }

        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.function_root_layout, it, null)
            // Commits even after the activity's state has been saved, at the cost that this
            // replacement can be lost if the state is later restored.
            transaction.commitAllowingStateLoss()
        }
    }
}
