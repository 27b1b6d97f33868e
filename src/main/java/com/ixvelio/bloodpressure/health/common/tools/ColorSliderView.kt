/*
 * Draws a fixed-size vertical scale of rounded color bars, stacked top to bottom with 5dp gaps,
 * and a bitmap arrow on the left pointing at the bar chosen by currentIndex. A styleType attribute
 * of 1 picks four colors with 21dp bars; any other value picks six colors with 13dp bars. The
 * constructor fixes every dimension from that choice, and onMeasure reports them. Data binding
 * changes the index through updateCurrentIndex, which triggers a redraw.
 */
package com.ixvelio.bloodpressure.health.common.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.ixvelio.bloodpressure.health.R
import kotlin.jvm.JvmOverloads

/**
 * A bound app:currentIndex goes through updateCurrentIndex, so every change is followed by
 * invalidate, which plain assignment to the property would skip.
 */
@BindingMethods(
    value = [BindingMethod(type = ColorSliderView::class, attribute = "currentIndex", method = "updateCurrentIndex")]
)
class ColorSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs){
    private val viewHeight: Int
    private val viewWidth: Int
    private val gap: Float
    private val arrowGap: Float
    private val arrowBitmap: Bitmap
    private val paint = Paint()
    /**
     * Not clamped: a value outside 0 until colors.size places the arrow above or below the bars.
     */
    var currentIndex = 0
    private val cornerRadius: Float
    private val itemHeight: Float
    /**
     * Color resource ids drawn top to bottom; init always replaces this initial list.
     */
    private var colors = arrayListOf(
        R.color.investigate_yellow,
        R.color.investigate_orange,
        R.color.investigate_deep_orange,
        R.color.investigate_red,
        R.color.investigate_red_1,
        R.color.investigate_red_2,
    )

    private val reducedColors = arrayListOf(
        R.color.investigate_yellow,
        R.color.investigate_orange,
        R.color.investigate_red,
        R.color.investigate_red_2
    )

    init {
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, context.resources.displayMetrics)
        arrowBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_arrow)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSliderView)
        val type = typedArray.getInt(R.styleable.ColorSliderView_styleType, 0)
        if(type == 1){
            colors = reducedColors
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, context.resources.displayMetrics)
            arrowGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, context.resources.displayMetrics)
            itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21F, context.resources.displayMetrics)
        }else{
            colors = arrayListOf(
                R.color.investigate_yellow,
                R.color.investigate_orange,
                R.color.investigate_deep_orange,
                R.color.investigate_red,
                R.color.investigate_red_1,
                R.color.investigate_red_2,
            )
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics)
            arrowGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, context.resources.displayMetrics)
            itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13F, context.resources.displayMetrics)
        }
        // The arrow takes the left bitmap width, and the bars fill the 30dp arrowGap to its right.
        viewWidth = (arrowBitmap.width + arrowGap).toInt()
        // The six-bar style gives 6*13 + 5*5 = 103dp, and the four-bar style gives 4*21 + 3*5 =
        // 99dp, scaled to pixels and truncated to Int.
        viewHeight = (itemHeight * colors.size + gap * (colors.size -1)).toInt()
        typedArray.recycle()
    }

    /** Setter of the currentIndex binding attribute. */
    fun updateCurrentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    /**
     * Centers the arrow on bar currentIndex: half a bar, plus one bar-plus-gap step per index,
     * minus half the bitmap height. The first and last branches yield the same value as the
     * general one, apart from the Int truncation of viewHeight.
     */
    private fun getTriangleTop(): Float{
        return  if(currentIndex == 0){
            itemHeight / 2 - arrowBitmap.height / 2.toFloat()
        }else if(currentIndex == (colors.size -1)){
            viewHeight - itemHeight / 2 - arrowBitmap.height / 2.toFloat()
        }else{
            // At density 1 in the six-bar style, index 2 with a 12px arrow gives 6.5 + 18*2 - 6 =
            // 36.5.
            itemHeight / 2 + (itemHeight + gap) * currentIndex - arrowBitmap.height / 2.toFloat()
        }
    }

    /**
     * The arrow is drawn first at x 0. Each bar spans from the bitmap's right edge to viewWidth,
     * and its top steps down by itemHeight + gap per index.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val offsetY = getTriangleTop()
        canvas.drawBitmap(arrowBitmap, 0f, offsetY,  paint)
        colors.forEachIndexed { index, item ->
            val top = (itemHeight + gap) * index
            val bottom = top + itemHeight
            // The single shared Paint is recolored for each bar, resolving the resource id on
            // every draw.
            paint.color = ContextCompat.getColor(context, item)
            canvas.drawRoundRect(RectF(arrowBitmap.width.toFloat(), top, viewWidth.toFloat(), bottom), cornerRadius, cornerRadius, paint)
        }
    }

    /**
     * The measured size ignores the parent's measure specs and is always the size computed in
     * init.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }
}
