/*
 * A vertical wheel picker that draws a list of text entries around a highlighted middle band and
 * scrolls them by dragging and flinging. The init block reads the styled attributes once to set up
 * the sizes, paints and entries. onMeasure then builds three clip rectangles that onDraw and
 * drawItem dereference with !!, so drawing relies on measuring having run first. Touch input feeds
 * a VelocityTracker, and the scroll offset lives on mScroller. ACTION_UP starts a fling that
 * computeScroll advances on each frame until it ends. setEntries and setCyclic reset that scroll
 * state and report the resulting index to the listener.
 */
package com.ixvelio.bloodpressure.health.common.tools.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.content.ContextCompat
import com.ixvelio.bloodpressure.health.R
import kotlin.math.abs
import app.res.AttrIds
import util.DisplayUtils
import wheel.OnWheelChangedListener
import wheel.WheelScroller

/**
 * The view and its scroller refer to each other: the scroller is built with this view, and the
 * view reaches back through mScroller.wheelView for its own item height and to invalidate.
 */
open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    // 文本数据
    val mEntries: MutableList<CharSequence> = ArrayList()

    // 是否循环
    var mCyclic = false

    // 滚动停止监听
    var onWheelChangedListener : OnWheelChangedListener?
        get() = mScroller.listener
        set(listener) { mScroller.listener = listener }

    // 显示的item数
    var mItemCount = 0

    // 区域
    var mClipRectMiddle: Rect? = null
    /**
     * The top and bottom rectangles cover the padded area above and below the middle band. They
     * are only assigned in onMeasure.
     */
    var mClipRectTop: Rect? = null
    var mClipRectBottom: Rect? = null
    /**
     * mItemWidth is used only when measuring a width that is not EXACTLY. mItemHeight is both the
     * height of the middle band and the pixel step of one entry in the scroll offset.
     */
    var mItemWidth = 0
    var mItemHeight = 0

    // 画笔设置和创建
    var mTextPaint: TextPaint
    /**
     * The selected paint draws text inside the middle band, bold and larger by default. The normal
     * paint draws text outside the band.
     */
    var mSelectedTextPaint: TextPaint
    var mDividerPaint: Paint
    var mHighlightPaint: Paint

    // 画图滚动器
    var mScroller: WheelScroller

    init {
        // The numeric indexes are positions within AttrIds.attrTwelve (the WheelView styleable), so reordering that array
        // changes which value each read gets. Defaults are 9 rows of 160dp by 40dp, with 18sp text
        // and 26sp selected text.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrTwelve)
        val cyclic = typedArray.getBoolean(0, false)
        val itemCount = typedArray.getInt(4, 9)
        val itemWidth = typedArray.getDimensionPixelOffset(6, DisplayUtils.dp2px(context, 160f).toInt())
        val itemHeight = typedArray.getDimensionPixelOffset(5, DisplayUtils.dp2px(context, 40f).toInt())
        val textSize = typedArray.getDimensionPixelSize(11,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, context.resources.displayMetrics).toInt())
        val selectedTextSize = typedArray.getDimensionPixelSize(8,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26f, context.resources.displayMetrics).toInt())
        val textColor = typedArray.getColor(10, ContextCompat.getColor(context, R.color.colorTextNormal))
        val selectedTextColor = typedArray.getColor(7, ContextCompat.getColor(context, R.color.colorTextSelected))
        val dividerColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.colorDivider))
        val highlightColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.colorBackgroundHighlight))
        // getTextArray returns null when the attribute is absent, which the isNullOrEmpty check
        // below handles.
        val values = typedArray.getTextArray(2)
        typedArray.recycle()
        this.mCyclic = cyclic
        this.mItemCount = itemCount
        this.mItemWidth = itemWidth
        this.mItemHeight = itemHeight
        mTextPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            this.textSize = textSize.toFloat()
            color = textColor
        }
        mSelectedTextPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            this.textSize = selectedTextSize.toFloat()
            color = selectedTextColor
            isFakeBoldText = true
        }

        mDividerPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = DisplayUtils.dp2px(context, 1f)
            color = dividerColor
        }
        mHighlightPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = highlightColor
        }
        if (!values.isNullOrEmpty()) {
            mEntries.addAll(values.toList())
        }
        // Created last, after the entries and sizes it may be asked about are already in place.
        mScroller = WheelScroller(context, this)
    }

    /**
     * This resets the scroll offset to 0 and clears lastItemIndex, then records and reports
     * whatever index the scroller now gives. As a result the listener is notified even when the
     * index has not changed. forceFinished stops any fling that is still running.
     */
    fun setCyclic(cyclic: Boolean) {
        this.mCyclic = cyclic
        mScroller.isScrolling = false
        mScroller.scrollOffset = 0
        mScroller.lastItemIndex = -1
        val index = mScroller.currentIndex()
        if (-1 != index) {
            mScroller.lastItemIndex = index
            mScroller.listener?.onItemChanged(index)
        }
        mScroller.forceFinished(true)
        invalidate()
    }

    val selectedTextColor: Int
        get() = mSelectedTextPaint.color

    fun setSelectedTextColor(color: Int) {
        mSelectedTextPaint.color = color
        invalidate()
    }

    val textColor: Int
        get() = mTextPaint.color

    fun setTextColor(color: Int) {
        mTextPaint.color = color
        invalidate()
    }

    val textSize: Float
        get() = mTextPaint.textSize

    /**
     * Both paints get the same size, so after this call the selected row differs only by colour
     * and bold style.
     */
    fun setTextSize(textSize: Int) {
        mTextPaint.textSize = textSize.toFloat()
        mSelectedTextPaint.textSize = textSize.toFloat()
        invalidate()
    }

    /**
     * This always returns true, so the view consumes the whole gesture. The tracker is obtained on
     * the first event and recycled on ACTION_UP or ACTION_CANCEL.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mScroller.velocityTracker == null) {
            mScroller.velocityTracker = VelocityTracker.obtain()
        }
        mScroller.velocityTracker!!.addMovement(event)
        val action = event.action
        val wheelView = mScroller.wheelView
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mScroller.lastTouchY = event.y // 获取当前点击Y坐标
                mScroller.forceFinished(true) // 停止动画
                // Stops the parent from intercepting, so that the vertical drag stays with the
                // wheel.
                wheelView.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y // 当前Y坐标
                val dY = (y - mScroller.lastTouchY).toInt() // 计算当前滑动的距离
                // 没滑动反馈 parent 让其可以拦截，padding出的部分以及 parent.requestDisallowInterceptTouchEvent(true) 后
                if (dY != 0) {
                    // The sign is inverted here: a finger moving down (positive dY) lowers the
                    // scroll offset. When scrollBy refuses the move, the parent is allowed to take
                    // over the gesture.
                    if (mScroller.scrollBy(-dY)) { // 可滚动时自己处理，已滑动到头则交给 parent 拦截
                        wheelView.invalidate()
                    } else {
                        wheelView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                mScroller.lastTouchY = y // 记录当前Y坐标
            }

            MotionEvent.ACTION_UP -> {
                // The velocity is computed in pixels per second.
                mScroller.velocityTracker!!.computeCurrentVelocity(1000)
                val velocityY = mScroller.velocityTracker!!.yVelocity // 计算速度
                // Any non-zero velocity starts a fling. Only an exactly zero velocity goes
                // straight to finishScrolling.
                if (abs(velocityY) > 0) { // 判断是滑行还是滚动
                    mScroller.isScrolling = true
                    // The fling uses the same inverted sign as the drag, keeps x fixed at 0, and
                    // leaves the y range open at both ends.
                    mScroller.fling(
                        0, mScroller.scrollOffset,
                        0, -velocityY.toInt(),
                        0, 0,
                        Int.MIN_VALUE, Int.MAX_VALUE)
                    wheelView.invalidate()
                } else {
                    mScroller.finishScrolling() // 结束滚动
                }
                if (mScroller.velocityTracker != null) {
                    mScroller.velocityTracker!!.recycle()
                    mScroller.velocityTracker = null
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (mScroller.velocityTracker != null) {
                    mScroller.velocityTracker!!.recycle()
                    mScroller.velocityTracker = null
                }
            }
        }
        return true
    }

    /**
     * The framework calls this during drawing. While a fling runs, scrollBy is given the gap
     * between the fling's position and the current offset; for example, with currY 150 and
     * scrollOffset 120 it scrolls by 30. postInvalidate then schedules the next frame, and the
     * loop repeats until computeScrollOffset returns false.
     */
    override fun computeScroll() {
        if (mScroller.isScrolling) {
            mScroller.isScrolling = mScroller.computeScrollOffset()
            mScroller.scrollBy(mScroller.currY - mScroller.scrollOffset)
            if (!mScroller.isScrolling) {
                mScroller.finishScrolling()
            } else {
                mScroller.wheelView.postInvalidate()
            }
        }
    }

    /**
     * A dimension in EXACTLY mode is used as given. Any other mode, including AT_MOST, falls back
     * to padding plus mItemWidth for the width, or to prefHeight for the height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
        } else if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, prefHeight)
        } else if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(paddingLeft + paddingRight + mItemWidth, heightSize)
        } else {
            setMeasuredDimension(paddingLeft + paddingRight + mItemWidth, prefHeight)
        }
        val startX = paddingLeft
        val endX = measuredWidth - paddingRight
        val startY = paddingTop
        val endY = measuredHeight - paddingBottom
        // For example, with a height of 360 px, no padding and an item height of 40, centerY is
        // 180. The middle band is then 160..200, the top area 0..160 and the bottom area 200..360.
        val centerY = (startY + endY) / 2
        mClipRectMiddle = Rect().apply {
            left = startX
            right = endX
            top = centerY - mItemHeight / 2
            bottom = centerY + mItemHeight / 2
        }
        mClipRectTop = Rect().apply {
            left = startX
            right = endX
            top = startY
            bottom = centerY - mItemHeight / 2
        }
        mClipRectBottom = Rect().apply {
            left = startX
            right = endX
            top = centerY + mItemHeight / 2
            bottom = endY
        }
    }

    open val measureHeight: Int
        get() {
            var height = paddingTop + paddingBottom
            height += mItemHeight * mItemCount
            return height
        }

    /**
     * This is the padding plus one item height per visible row; 9 rows of 40 px give 360 plus
     * padding.
     */
    open val prefHeight: Int
        get() {
            var height = paddingTop + paddingBottom
            height += mItemHeight * mItemCount
            return height
        }

    /**
     * The highlight is drawn first so that the text lies over it. The divider lines are drawn
     * last, along the top and bottom edges of the band.
     */
    override fun onDraw(canvas: Canvas) {
        val middleRect = mClipRectMiddle!!
        canvas.drawRect(middleRect, mHighlightPaint)
        val centerIndex = mScroller.centerIndex()
        val offset = mScroller.scrollOffset
        // Kotlin's % keeps the sign of the dividend. A negative offset therefore gives a negative
        // partial-item shift, which selects the first branch below.
        val offsetItem = if (mScroller.wheelView.mItemHeight == 0) 0 else offset % mScroller.wheelView.mItemHeight
        // With 9 rows, halfItem is 5 and the loop draws centerIndex-5 through centerIndex+4. A
        // positive partial shift adds one more row at the end, and a negative one adds one more at
        // the start.
        val halfItem = (mItemCount + 1) / 2
        var startIndex: Int
        val endIndex: Int
        when {
            offsetItem < 0 -> {
                startIndex = centerIndex - halfItem - 1
                endIndex = centerIndex + halfItem
            }
            offsetItem > 0 -> {
                startIndex = centerIndex - halfItem
                endIndex = centerIndex + halfItem + 1
            }
            else -> {
                startIndex = centerIndex - halfItem
                endIndex = centerIndex + halfItem
            }
        }

        for (i in startIndex until endIndex) {
            drawItem(canvas, i, offsetItem)
        }
        canvas.drawLine(middleRect.left.toFloat(),
            middleRect.top.toFloat(), middleRect.right.toFloat(), mClipRectMiddle!!.top.toFloat(),
            mDividerPaint)
        canvas.drawLine(middleRect.left.toFloat(),
            middleRect.bottom.toFloat(), middleRect.right.toFloat(), mClipRectMiddle!!.bottom.toFloat(),
            mDividerPaint)
    }

    /**
     * In cyclic mode a negative remainder is wrapped back into range; for example, with 5 entries,
     * item -2 gives -2 % 5 = -2, which becomes 3. In non-cyclic mode an out-of-range index, or an
     * empty list, yields null.
     */
    protected fun getItemText(currentItem: Int) : CharSequence? {
        if (mEntries.size == 0) {
            return null
        }
        val size = mEntries.size
        return if (mCyclic) {
            val dirty = currentItem % size
            mEntries[if (dirty < 0) dirty + size else dirty]
        } else if (currentItem in 0 until size) {
            mEntries[currentItem]
        } else {
            null
        }
    }

    /**
     * @param newItem 当前的项目索引
     * @param offset 相对于原始位置的偏移量
     */
    protected open fun drawItem(canvas: Canvas, newItem: Int, offset: Int) {
        // A null from getItemText means there is no entry at this position, so nothing is drawn.
        val itemText = getItemText(newItem) ?: return
        val x = mClipRectMiddle!!.centerX()
        val y = mClipRectMiddle!!.centerY()
        // This is the pixel distance from the band's centre to this item. For example, with an
        // item height of 40, the item after centerIndex and a partial offset of 10, the result is
        // 40 - 10 = 30.
        val fixedOffset = (newItem - mScroller.centerIndex()) * mItemHeight - offset
        val fontMetrics = mTextPaint.fontMetrics
        // Half the sum of the font metrics' top and bottom is the baseline's distance from the
        // glyph box's middle. Subtracting it centres the text vertically on y + fixedOffset.
        val baseline = ((fontMetrics.bottom + fontMetrics.top) / 2).toInt()
        // An item that straddles the lower divider is drawn twice, each copy clipped to one side.
        // The text therefore switches style exactly at the line.
        if (fixedOffset in 1 until mItemHeight) {// 在中区内
            canvas.save()
            canvas.clipRect(mClipRectMiddle!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mSelectedTextPaint)
            canvas.restore()
            canvas.save()
            canvas.clipRect(mClipRectBottom!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mTextPaint)
            canvas.restore()
        } else if (fixedOffset >= mItemHeight) {// 在底区内
            canvas.save()
            canvas.clipRect(mClipRectBottom!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mTextPaint)
            canvas.restore()
        } else if (fixedOffset < 0 && fixedOffset > -mItemHeight) {// 在中区内
            canvas.save()
            canvas.clipRect(mClipRectMiddle!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mSelectedTextPaint)
            canvas.restore()
            canvas.save()
            canvas.clipRect(mClipRectTop!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mTextPaint)
            canvas.restore()
        } else if (fixedOffset <= -mItemHeight) { // 在顶区内
            canvas.save()
            canvas.clipRect(mClipRectTop!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mTextPaint)
            canvas.restore()
        } else { // 都不在,在中区内
            canvas.save()
            canvas.clipRect(mClipRectMiddle!!)
            canvas.drawText(itemText, 0, itemText.length, x.toFloat(), (y + fixedOffset - baseline).toFloat(),
                mSelectedTextPaint)
            canvas.restore()
        }
    }

    val currentItem: CharSequence?
        get() {
            val currentItem = currentIndex
            // This also covers -1 from the scroller and an empty entry list.
            if (currentItem < 0 || currentItem >= mEntries.size) {
                return null
            }
            return mEntries[currentItem]
        }

    fun setCurrentIndex(index: Int) {
        scrollToIndex(index)
    }

    /**
     * The scroll jumps straight to index times item height, without animation. For example, with
     * an item height of 40, index 3 and a current offset of 40, the wheel scrolls by 80.
     */
    fun scrollToIndex(index: Int) {
        val wheelView = mScroller.wheelView
        val scrollViewOffset = wheelView.mItemHeight * index - mScroller.scrollOffset
        if (scrollViewOffset != 0) {
            if (mScroller.scrollBy(scrollViewOffset)) {
                wheelView.invalidate()
            }
        }
    }

    val currentIndex: Int
        get() = mScroller.currentIndex()

    fun getItemSize(): Int {
        return mEntries.size
    }

    /**
     * The given entries are copied into the view's own list, and null or empty input leaves the
     * list empty. The scroll state is then reset and reported in the same way as in setCyclic.
     */
    fun setEntries(entries: Collection<CharSequence>?) {
        this.mEntries.clear()
        if (!entries.isNullOrEmpty()) {
            this.mEntries.addAll(entries)
        }
        mScroller.isScrolling = false
        mScroller.scrollOffset = 0
        mScroller.lastItemIndex = -1
        val index = mScroller.currentIndex()
        if (-1 != index) {
            mScroller.lastItemIndex = index
            mScroller.listener?.onItemChanged(index)
        }
        mScroller.forceFinished(true)
        invalidate()
    }

}
