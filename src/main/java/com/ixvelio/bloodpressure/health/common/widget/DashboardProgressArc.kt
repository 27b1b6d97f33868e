/*
 * Draws a semicircular gauge: a track over the top half of a square, a coloured sweep for progress
 * between minProgress and maxProgress, a dot and percentage at the sweep's tip, the value in large
 * text, the min and max numbers at the arc's ends and a label between them. Styled attributes set
 * colours, stroke width, label and starting values once in init. Data binding changes progress,
 * min and max through the three update setters, and each setter triggers a redraw. onSizeChanged
 * must fill arcRect before onDraw can place anything.
 */
package com.ixvelio.bloodpressure.health.common.widget

import com.ixvelio.bloodpressure.health.R
import app.strings.StringDecoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Maps the three binding attributes to the update setters; the setters take Int, so bound values
 * arrive as whole numbers and are stored as floats.
 */
@BindingMethods(
    BindingMethod(
        type = DashboardProgressArc::class,
        attribute = "arc_progress",
        method = "updateProgress"
    ),
    BindingMethod(
        type = DashboardProgressArc::class,
        attribute = "arc_min_progress",
        method = "updateMinProgress"
    ),
    BindingMethod(
        type = DashboardProgressArc::class,
        attribute = "arc_max_progress",
        method = "updateMaxProgress"
    )
)
class DashboardProgressArc @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()

    private var progress: Float
    private var minProgress: Float
    private var maxProgress = 100f
    /**
     * The arc starts at 180° (the left end) and sweeps 180° clockwise over the top to 0° (the
     * right end).
     */
    private val startAngle = 180f
    private val sweepAngle = 180f
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var label = ""

    private val trackColor: Int
    private val progressColor: Int
    private val completeColor: Int
    private val strokeWidth: Float
    private val horizontalPadding: Float
    private val verticalPadding: Float

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DashboardProgressArc)
        // Attributes are read by index into the DashboardProgressArc styleable array, so each
        // index must match that array's order.
        trackColor = typedArray.getColor(5, Color.GRAY)
        progressColor = typedArray.getColor(7, Color.YELLOW)
        completeColor = typedArray.getColor(6, Color.GREEN)
        // Defaults to 15dp in pixels; the dot radius is a quarter of it, and the text offsets
        // below also depend on it.
        strokeWidth =
            typedArray.getDimension(
                8,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    resources.displayMetrics
                )
            )
        // Read before maxProgress is loaded, so the default here is 50 (half of the initial 100),
        // whatever max the layout sets.
        progress = typedArray.getFloat(4, maxProgress / 2f)
        val dotColor = typedArray.getColor(1, Color.WHITE)
        label = typedArray.getString(0) ?: ""
        maxProgress =
            typedArray.getFloat(2, 100f)
        minProgress =
            typedArray.getFloat(3, 0f)
        // All values are copied out before the TypedArray is recycled; no reads may follow this
        // call.
        typedArray.recycle()

        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.strokeWidth = strokeWidth

        textPaint.textAlign = Paint.Align.CENTER
        dotPaint.color = dotColor

        // This padding leaves room outside the arc for the tip percentage, which sits two stroke
        // widths beyond the arc.
        horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            resources.displayMetrics
        ) // horizontal padding
        verticalPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                45f,
                resources.displayMetrics
            ) // vertical padding
    }

    /**
     * Uses the current display metrics, so text sizes follow the user's font scale.
     */
    fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics
        )
    }

    /** Setter of the arc_progress binding attribute. */
    fun updateProgress(value: Int) {
        progress = value.toFloat()
        invalidate()
    }

    /** Setter of the arc_min_progress binding attribute. */
    fun updateMinProgress(value: Int) {
        minProgress = value.toFloat()
        invalidate()
    }

    /** Setter of the arc_max_progress binding attribute (the goal the sweep fills up to). */
    fun updateMaxProgress(value: Int) {
        maxProgress = value.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        arcPaint.color = trackColor
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint)

        // At or above maxProgress the whole arc is filled in completeColor; below it the sweep is
        // the fraction of the min-to-max range, e.g. min 0, max 100, progress 25 gives 180 × 0.25
        // = 45°.
        arcPaint.color = if (progress < maxProgress) progressColor else completeColor
        val progressSweepAngle =
            if (progress < maxProgress) sweepAngle * ((progress - minProgress) / (maxProgress - minProgress)) else sweepAngle
        canvas.drawArc(arcRect, startAngle, progressSweepAngle, false, arcPaint)

        // arcRect is square, so half its width is the radius; the centre is x = width/2, y =
        // arcRect.top + radius, which is the expression reused for dotY and textY.
        val radius = (arcRect.width() / 2)
        // In the example the tip is at 180° + 45° = 225°, which places the dot up and to the left
        // of the centre.
        val angle = startAngle + progressSweepAngle
        val dotX = (cos(Math.toRadians(angle.toDouble())) * radius) + width / 2f
        val dotY = (sin(Math.toRadians(angle.toDouble())) * radius) + (radius + verticalPadding + strokeWidth / 2)

        canvas.drawCircle(dotX.toFloat(), dotY.toFloat(), strokeWidth / 4, dotPaint)

        // The percentage sits on the same ray, two stroke widths beyond the arc, so it follows the
        // tip.
        val textPaddingDistance = radius + strokeWidth * 2
        val textX =
            (cos(Math.toRadians(angle.toDouble())) * textPaddingDistance) + width / 2f
        val textY =
            (sin(Math.toRadians(angle.toDouble())) * textPaddingDistance) + (radius + verticalPadding + strokeWidth / 2)

        // Above maxProgress a decoded fixed string is shown; otherwise the percentage comes from
        // progress and maxProgress only, e.g. 25 of 100 gives "25%" and exactly 100 gives "100%".
        val text =
            if (progress > maxProgress) StringDecoder.decode("mZapig==") else "${((progress / maxProgress) * 100).toInt()}%"
        textPaint.color = Color.BLACK
        textPaint.textSize = spToPx(16f)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        val fontMetrics = textPaint.fontMetrics
        // Adding half of (|ascent| − descent) to textY centres the glyphs vertically on that
        // point.
        canvas.drawText(
            text,
            textX.toFloat(),
            (abs(fontMetrics.ascent) - fontMetrics.descent) / 2f + textY.toFloat(),
            textPaint
        )

        // Draw the progress value text
        textPaint.textSize = spToPx(45f)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.color = Color.BLACK
        val valueText = "${progress.toInt()}"
        // The value must fit within the arc's width minus one stroke and a 5sp margin.
        val maxAllowedTextWidth = arcRect.width() - strokeWidth - spToPx(5f)
        // Shrink the value text until it fits inside the arc
        while (textPaint.measureText(valueText) > maxAllowedTextWidth && textPaint.textSize > spToPx(2f)) {
            // Each pass shrinks the text by 2sp, e.g. 45sp to 43sp; the 2sp floor in the condition
            // makes the loop end even when nothing fits.
            textPaint.textSize -= spToPx(2f)
        }
        // With CENTER alignment, x = width/2 centres the value; its baseline is two fifths of the
        // arc height below the stroke's inner edge.
        canvas.drawText(
            valueText,
            width / 2f,
            (arcRect.top + strokeWidth + arcRect.height() * 2 / 5),
            textPaint
        )

        // The min and max numbers are centred on the arc's left and right edges, one stroke width
        // plus 10dp below the level of the arc's ends.
        textPaint.textSize = spToPx(14f)
        textPaint.typeface = Typeface.DEFAULT
        textPaint.color = Color.GRAY
        canvas.drawText(
            "${minProgress.toInt()}",
            arcRect.left,
            (arcRect.top + strokeWidth + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ) + arcRect.height() / 2),
            textPaint
        )
        canvas.drawText(
            "${maxProgress.toInt()}",
            arcRect.right,
            (arcRect.top + strokeWidth + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ) + arcRect.height() / 2),
            textPaint
        )

        textPaint.textSize = spToPx(17f)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.color = Color.BLACK
        // The label shares that baseline but is centred horizontally between the min and max
        // numbers.
        canvas.drawText(
            label,
            width / 2f,
            (arcRect.top + strokeWidth + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ) + arcRect.height() / 2),
            textPaint
        )
    }
    /**
     * Both AT_MOST gives a fixed 200×120 pixels; width-only AT_MOST gives width ≈ height × 5/3
     * (300 → 499 after truncation); height-only gives height = width × 0.6 (500 → 300). With both
     * dimensions exact, super's size stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(200, 120)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            val desiredWidth = (heightSize * 1.6666666f).toInt()
            setMeasuredDimension(desiredWidth, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            val desiredHeight = (widthSize * 0.6f).toInt()
            setMeasuredDimension(widthSize, desiredHeight)
        }
    }

    /**
     * Insets by half the stroke plus padding so the stroke stays inside the view; bottom comes
     * from the width, keeping the rect square so drawArc traces a circle whatever the view height.
     * E.g. w = 500, stroke 45, padding 150: left 172.5, right 327.5.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        arcRect.left = strokeWidth / 2 + horizontalPadding
        arcRect.top = strokeWidth / 2 + verticalPadding
        arcRect.right = w - (strokeWidth / 2 + horizontalPadding)
        arcRect.bottom = arcRect.width() + arcRect.top
    }
}
