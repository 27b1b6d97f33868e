package com.vungle.ads.internal.util

import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView
import kotlin.jvm.internal.Ref

/** Posted after a wheel got its rows: turns the wheel to the row found for the current value. */
class CC_2(val wheelView: WheelView, val index: Ref.IntRef, val kind: Int) : Runnable {
    override fun run() {
        wheelView.setCurrentIndex(index.element)
    }
}
