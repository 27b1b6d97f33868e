/*
 * Draws a horizontal progress bar as a full-size pill in the background color. A second pill
 * starts at the left edge, with a width of progress out of 100 of the view width. Colors come from
 * the backgroundColor and progressColor attributes, with color-resource defaults. Data binding
 * calls setPercent, which redraws only on a changed value, and wrap_content falls back to 460dp by
 * 10dp.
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
import app.marker.Tag

@BindingMethods(
   value = [BindingMethod(type = LinearProgressBar::class, attribute = "percent", method = "setPercent")]
)
class LinearProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): View(context, attrs) {
    private val maxProgress = 100
    /**
     * Starts at 50 until setPercent is called; it is not limited to 0..100, so larger values make
     * the filled width exceed the view width.
     */
    private var progress = 50
    private val backgroundPaint: Paint
    private val progressPaint: Paint
    var listener: Tag? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LinearProgressBar)
        val bgColor = arr.getColor(R.styleable.LinearProgressBar_backgroundColor,  ContextCompat.getColor(context, R.color.progress_background))
        val pColor = arr.getColor(R.styleable.LinearProgressBar_progressColor, ContextCompat.getColor(context, R.color.progress_foreground))
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = bgColor
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = pColor
        arr.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // With progress 30 on a 300px-wide view, the filled width is 0.3 * 300 = 90px.
        val progressWidth = (progress.toFloat() / maxProgress.toFloat()) * width
        // A corner radius of half the height gives both ends a full semicircle.
        backgroundPaint?.apply {
            canvas.drawRoundRect(
                0f, 0f, width, height, (height / 2).toFloat(), (height / 2).toFloat(), this
            )
        }
        // Drawn after the background so the filled part covers it from the left edge.
        progressPaint?.apply {
            canvas.drawRoundRect(0f, 0f, progressWidth,  height, (height / 2).toFloat(), (height / 2).toFloat(), this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The dp defaults are converted to pixels for the current screen density.
        val defaultWidth =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 460f, context.resources.displayMetrics).toInt()
        val defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
        //设置自定义view的默认宽高 处理match_parent warp_content 的情况
        val widthSpecMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        //MeasureSpec.AT_MOST——对应wrap_content，即当控件大小一布局大小而变化
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight)
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSpecSize)
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, defaultHeight)
        }
    }

    fun setPercent(percent: Int){
        // An unchanged value skips invalidate, so rebinding the same percent causes no redraw.
        if(percent != progress){
            progress = percent
            invalidate()
        }
    }
}
