/*
 * Always reports itself as focused, so a marquee ellipsize setting keeps scrolling without the
 * view holding real focus.
 */
package com.ixvelio.bloodpressure.health.common.tools

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun isFocused(): Boolean {
        return true
    }
}
