package app.ui

import androidx.databinding.ViewDataBinding
import app.ui2.IntentViewModel

/** A chart page: a timed page whose layout holds a chart. */
abstract class BaseChartFragment<VM : IntentViewModel, B : ViewDataBinding>(viewModelClass: Class<VM>, layoutResId: Int) :
    BaseTimerFragment<VM, B>(viewModelClass, layoutResId)
