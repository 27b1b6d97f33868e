/*
 * Draws a row of dotCount rounded bars, from the maxCount attribute with a default of 3. The bar
 * at currentPosition is painted with the selected color and the others with the normal color. Each
 * bar is 14dp wide and 6dp tall with 6dp between bars, and the minimum width derived from these
 * feeds onMeasure for wrap_content. Data binding sets the position through updateCurrentIndex,
 * which redraws.
 */
package com.ixvelio.bloodpressure.health.common.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.ixvelio.bloodpressure.health.R
import kotlin.jvm.JvmOverloads

@BindingMethods(
    value = [BindingMethod(type = IndicatorView::class, attribute = "currentPosition", method = "updateCurrentIndex")]
)
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var dotCount: Int = 3
    /**
     * Serves both as the horizontal gap and as the bar height in draw and onMeasure.
     */
    private var dotSpacing: Float = 5f
    private var dotSize: Float = 5f
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val minWidth: Float
    /**
     * Zero-based from the left edge as drawn; an out-of-range value leaves no bar selected.
     */
    var currentPosition = 0

    init {
        dotSpacing =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        dotSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        normalPaint.color =
            typedArray.getColor(R.styleable.IndicatorView_normalColor, ContextCompat.getColor(context, R.color.white_50))
        selectedPaint.color =
            typedArray.getColor(R.styleable.IndicatorView_selectedColor, ContextCompat.getColor(context, R.color.white_100))
        dotCount = typedArray.getInt(R.styleable.IndicatorView_maxCount, 3)
        // Must run after dotCount is read, because the width depends on it.
        minWidth = getViewMinWith()
        typedArray.recycle()
    }

    /** Setter of the currentPosition binding attribute; right-to-left layouts count from the other end. */
    fun updateCurrentIndex(index: Int) {
        // Layout direction 0 is left-to-right. In any other direction, with 3 bars, index 0
        // becomes position 2.
        currentPosition = if (context.resources.configuration.layoutDirection != 0) dotCount - 1 - index else index
        invalidate()
    }

    //计算views宽度
    private fun getViewMinWith():Float{
        // With the default 3 bars this is 3*14 + 2*6 = 54dp, in pixels.
        return dotSize * dotCount + (dotCount - 1) * dotSpacing
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        for (i in 0 until dotCount) {
            // Bar i starts after i bars and i gaps; at density 1, bar 2 spans 40 to 54. The corner
            // radius of 10 is in raw pixels, not scaled by density.
            val left = i * dotSpacing + i * dotSize
            val right = left + dotSize
            val top = 0f
            val bottom = dotSpacing
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                10f,
                10f,
                if (i == currentPosition) selectedPaint else normalPaint
            )
        }
    }

    /**
     * When neither dimension is AT_MOST, no branch calls setMeasuredDimension, so the size from
     * super.onMeasure stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultWidth = minWidth.toInt()
        val defaultHeight = dotSpacing.toInt()
        //设置自定义view的默认宽高 处理match_parent warp_content 的情况
        val widthSpecMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        //MeasureSpec.AT_MOST——对应wrap_content，即当控件大小一布局大小而变化
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight)
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, defaultHeight);
        }
    }

}
