/*
 * Draws a cup bitmap filled with wavy water whose surface height follows a 0–100 progress. The two
 * wave fills are composited so they show only where the cup bitmap is drawn, and an overlay bitmap
 * and optional text are then drawn on top. Styled attributes set colours, amplitude, text and
 * starting progress. Data binding updates progress and text through setProgress and setWaterText,
 * each of which redraws. onSizeChanged derives the wave width, period count and fill height that
 * onDraw needs, and waveOffset shifts both waves horizontally.
 */
package com.ixvelio.bloodpressure.health.common.widget

import com.ixvelio.bloodpressure.health.R

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import kotlin.math.roundToInt

@BindingMethods(
    BindingMethod(
        type = WaterCupView::class,
        attribute = "water_waveProgress",
        method = "setProgress"
    ),
    BindingMethod(
        type = WaterCupView::class,
        attribute = "water_text",
        method = "setWaterText"
    )
)
class WaterCupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    View(context, attrs) {

    var animator: ValueAnimator? = null

    var waveOffset = 0
    private var cupHeight = 0f
    var waveWidth = 0
    private var waveCount = 0
    /**
     * Amplitude in pixels (default 20); the surface swings between the water line and two
     * amplitudes below it.
     */
    private val waveAmplitude: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val wavePath = Path()
    private val bounds = RectF()
    /**
     * SRC_ATOP keeps only wave pixels that land on already-drawn cup pixels, so the water takes
     * the cup's shape.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private var textSize = 10f
    private var textColor = Color.BLACK

    private val cupBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_water_cup)
    private val cupOverlayBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_tranform_water_cup)
    private val backWaveColor: Int
    private val frontWaveColor: Int
    private var waterText: String? = null
    private var waterProgress = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WaterCupView)
        backWaveColor = ta.getColor(4, Color.BLUE)
        frontWaveColor = ta.getColor(6, Color.GRAY)
        waveAmplitude = ta.getDimensionPixelOffset(3, 20)
        textSize = ta.getDimension(
            2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            )
        )
        waterText = ta.getString(0)
        textColor = ta.getColor(1, Color.BLUE)
        waterProgress = ta.getFloat(5, 50f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = bounds
        val p = paint
        // A separate layer makes SRC_ATOP composite against the cup bitmap alone rather than
        // whatever lies behind the view; restoreToCount merges it back.
        val count = canvas.saveLayer(rect, p)
        canvas.drawBitmap(cupBitmap, null, rect, p)
        p.color = frontWaveColor
        p.xfermode = xfermode
        wavePath.reset()
        val w = waveWidth
        val h = waveAmplitude
        // Water line measured from the top: progress 50 with cupHeight 272 gives 272 − 136 = 136;
        // 0 puts it at the bottom and 100 at the top.
        val waterHeight = cupHeight - (waterProgress / 100) * cupHeight
        // This wave is shifted right by a third of a period relative to the second, so their
        // crests don't line up.
        wavePath.moveTo(-w + waveOffset + w / 3f, waterHeight + h)
        for (i in 0..waveCount) {
            // Each period is two quadratic curves. A control point h above the ends peaks at the
            // water line, and one 3h below bottoms at water line + 2h, because a quadratic's
            // midpoint is (start + 2 × control + end) / 4.
            wavePath.quadTo(
                -w * 3 / 4 + waveOffset + w * i + w / 3f, +waterHeight - h,
                -w / 2 + waveOffset + w * i + w / 3f, waterHeight + h
            )
            wavePath.quadTo(
                -w / 4 + waveOffset + w * i + w / 3f, waterHeight + h * 3,
                waveOffset + w * i + w / 3f, waterHeight + h
            )
        }
        // Running along the bottom at cupHeight and closing turns the wave line into a filled body
        // of water.
        wavePath.lineTo(width.toFloat(), cupHeight)
        wavePath.lineTo(0f, cupHeight)
        wavePath.close()
        canvas.drawPath(wavePath, p)
        p.color = backWaveColor
        wavePath.reset()
        val waterHeight2 = cupHeight - (waterProgress / 100) * cupHeight
        wavePath.moveTo((-w + waveOffset).toFloat(), waterHeight2 + h)
        for (i in 0..waveCount) {
            wavePath.quadTo(
                (-w * 3 / 4 + waveOffset + w * i).toFloat(), waterHeight2 - h,
                (-w / 2 + waveOffset + w * i).toFloat(), waterHeight2 + h
            )
            wavePath.quadTo(
                (-w / 4 + waveOffset + w * i).toFloat(), waterHeight2 + h * 3,
                (waveOffset + w * i).toFloat(), waterHeight2 + h
            )
        }
        wavePath.lineTo(width.toFloat(), cupHeight)
        wavePath.lineTo(0f, cupHeight)
        wavePath.close()
        canvas.drawPath(wavePath, p)
        p.xfermode = null
        canvas.restoreToCount(count)
        // The overlay is drawn after the layer is restored, so neither the cup mask nor the waves
        // affect it.
        canvas.drawBitmap(cupOverlayBitmap, null, rect, p)
        var text = waterText
        if (text != null) {
            // An empty string counts as no text, so nothing is drawn.
            if (text.isEmpty()) {
                text = null
            }
            if (text != null) {
                p.color = textColor
                p.textSize = textSize
                p.typeface = Typeface.DEFAULT_BOLD
                val textWidth = p.measureText(text)
                // The paint keeps its default left alignment, so the text is centred by
                // subtracting its measured width.
                canvas.drawText(text, (width - textWidth) / 2, (height * 0.20642202f), p)
            }
        }
    }

    /**
     * An AT_MOST dimension is sized from the cup bitmap's aspect ratio, e.g. a 100×150 bitmap with
     * height 300 gets width 200. Both AT_MOST uses the bitmap's own pixel size, and exact specs
     * keep super's result.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val cupWidth = cupBitmap.width
        val cupHeight = cupBitmap.height

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(cupWidth, cupHeight)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension((cupWidth.toFloat() / cupHeight * heightSize).toInt(), heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, (cupHeight.toFloat() / cupWidth * widthSize).toInt())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.left = 0f
        bounds.top = 0f
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()

        // A period is 1.2 × the width. The count rounds w/waveWidth (integer division) + 1.5, e.g.
        // w = 300 gives waveWidth 360, 0 + 1.5 → 2, and three periods from −w past the right edge.
        // max(1, w) keeps waveWidth above zero for the division.
        waveWidth = (Math.max(1, w) * 1.2f).toInt()
        waveCount = (Math.max(1, w) / waveWidth + 1.5).roundToInt()
        // The fill region stops a fixed fraction of the height above the bottom, e.g. h = 290
        // gives 290 − 18 = 272.
        cupHeight = h.toFloat() - (h.toFloat() * 0.062068965f)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        // onDraw treats this as a percentage, and values outside 0–100 are not clamped.
        waterProgress = progress
        invalidate()
    }

    fun setWaterText(text: String) {
        this.waterText = text
        invalidate()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
