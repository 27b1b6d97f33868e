package wheel

import android.content.Context
import android.view.VelocityTracker
import android.widget.Scroller
import kotlin.math.roundToInt
import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView

/**
 * The scroll state of a WheelView: the offset in pixels (row i is centred at i × item height),
 * the fling, and the row the listener was last told about.
 */
class WheelScroller(context: Context, val wheelView: WheelView) : Scroller(context) {
    var listener: OnWheelChangedListener? = null
    var velocityTracker: VelocityTracker? = null
    var isScrolling = false
    var scrollOffset = 0
    var lastItemIndex = -1
    var lastTouchY = 0f

    /**
     * The row the drawing counts from: the offset over the item height, truncated, so that this row
     * times the height plus the remainder is the offset. Not wrapped or clamped to the entries.
     */
    fun centerIndex(): Int {
        val itemHeight = wheelView.mItemHeight
        return if (itemHeight == 0) 0 else scrollOffset / itemHeight
    }

    /** The entry nearest the middle band, or -1 when the wheel has no entries. */
    fun currentIndex(): Int {
        val size = wheelView.mEntries.size
        if (size == 0) return -1
        val itemHeight = wheelView.mItemHeight
        val center = if (itemHeight == 0) 0 else (scrollOffset.toFloat() / itemHeight).roundToInt()
        return if (wheelView.mCyclic) ((center % size) + size) % size else center.coerceIn(0, size - 1)
    }

    /** Moves the offset by dy (kept within the rows unless cyclic); false when it cannot move. */
    fun scrollBy(dy: Int): Boolean {
        var target = scrollOffset + dy
        if (!wheelView.mCyclic) {
            val max = (wheelView.mEntries.size - 1).coerceAtLeast(0) * wheelView.mItemHeight
            target = target.coerceIn(0, max)
        }
        if (target == scrollOffset) return false
        scrollOffset = target
        notifyIfChanged()
        return true
    }

    /** Snaps to the nearest row, animating there; tells the listener once the wheel rests. */
    fun finishScrolling() {
        val itemHeight = wheelView.mItemHeight
        if (itemHeight != 0) {
            val rest = scrollOffset % itemHeight
            val delta = when {
                rest > itemHeight / 2 -> itemHeight - rest
                rest < -itemHeight / 2 -> -itemHeight - rest
                else -> -rest
            }
            if (delta != 0) {
                isScrolling = true
                startScroll(0, scrollOffset, 0, delta)
                wheelView.invalidate()
                return
            }
        }
        isScrolling = false
        notifyIfChanged()
    }

    private fun notifyIfChanged() {
        val index = currentIndex()
        if (index != -1 && index != lastItemIndex) {
            lastItemIndex = index
            listener?.onItemChanged(index)
        }
    }
}
