/*
 * Keeps one untyped list, items, and offers lookups that each read it as a different element type:
 * encoder entries, transcoder entries, chart items, animation keyframes or trim effects. Which
 * methods work depends on what the caller stored, because each method casts every element it
 * touches, and a mismatched element throws ClassCastException. The encoder and transcoder lookups
 * are synchronized on the instance. addIfAbsent and getItemAt share a position scheme that skips
 * slot 4. A companion function turns a label list into date text for a chart axis.
 */
package app.chart

import android.graphics.Path
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation as FixedFrameAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation as InterpolatedFrameAnimation
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation as KeyframeAnimation
import com.airbnb.lottie.animation.content.TrimPathContent as TrimPathEffect
import com.airbnb.lottie.value.Keyframe as AnimationKeyframe
import app.animation.value.AnimatableValue
import com.airbnb.lottie.utils.Utils as PathUtils
import app.binding2.DateFormatter as Utils
import app.cache.EncoderEntry
import com.bumptech.glide.load.Encoder as DataEncoder
import app.adapter.ChartItem
import app.model2.ChartLabel as RecordEntry
import app.strings.StringDecoder
import com.bumptech.glide.load.resource.transcode.UnitTranscoder as PassThroughTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import app.transcode.TranscoderEntry
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import android.graphics.PointF

class ChartDataModel : AnimatableValue, com.facebook.www_2 {

    /**
     * Lateinit, so any method called after the no-argument constructor throws
     * UninitializedPropertyAccessException until items is assigned.
     */
    lateinit var items: ArrayList<Any>

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made through either
     * reference are shared.
     */
    constructor(items: ArrayList<Any>) {
        this.items = items
    }

    /**
     * The Int argument is not read; items simply starts empty.
     */
    constructor(i: Int) {
        items = arrayListOf()
    }

    // Leaves items unset.
    constructor()

    @Synchronized
    fun findFactory(c: Class<*>): DataEncoder<*>? {
        // Scans in insertion order, so the first entry whose resource class is c or a supertype of
        // c wins; null means no entry matched.
        val size = items.size
        for (i in 0 until size) {
            val entry = items[i] as EncoderEntry
            if (entry.resourceClass.isAssignableFrom(c)) {
                return entry.encoder
            }
        }
        return null
    }

    override fun EE(key: String, value: String) {
        // The value is URL-encoded as UTF-8 before formatting, and the resulting string is
        // appended to items.
        val s1 = String.format(Locale.US, "", key, URLEncoder.encode(value, "UTF-8"))
        items.add(s1)
    }

    /**
     * Maps a position set by addIfAbsent back to a list index: positions above 4 sit one past
     * their index, so position 5 reads index 4, while 0 to 4 read their own index.
     */
    fun getItemAt(i: Int): ChartItem {
        var index = i
        if (i > 4) index = i - 1
        return items[index] as ChartItem
    }

    override fun isStatic(): Boolean {
        // True only for a single keyframe that is itself static; an empty list is false, and two
        // or more keyframes never count as static.
        return items.size == 1 && (items[0] as AnimationKeyframe<*>).isStatic()
    }

    override fun getKeyframes(): List<Any> {
        return items
    }

    @Synchronized
    fun findRegisteredClasses(c: Class<*>, c1: Class<*>): ArrayList<Any> {
        val list = ArrayList<Any>()
        // If c already fits c1, the answer is just c1 without scanning. Otherwise it collects, in
        // registration order and without duplicates, each toClass that an entry accepting c can
        // produce and that fits c1; an empty list means no route.
        if (c1.isAssignableFrom(c)) {
            list.add(c1)
            return list
        }
        for (entry in items as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(c) &&
                    c1.isAssignableFrom(entry.toClass) &&
                    !list.contains(entry.toClass)
            ) {
                list.add(entry.toClass)
            }
        }
        return list
    }

    fun drawEntries(path: Path) {
        // Walks from the last item to the first, and each trim cuts the path already cut by the
        // later items, so reordering items changes the result. The nullable cast lets null
        // elements through.
        for (i in items.size - 1 downTo 0) {
            val trimPath = items[i] as TrimPathEffect?
            // Skips a missing or hidden trim; otherwise trims by its start, end and offset.
            PathUtils.applyTrimPathIfNeeded(path, trimPath)
        }
    }

    override fun createKeyframe(): KeyframeAnimation<*, *> {
        // Picks the fixed-point animation when the first keyframe is static and the interpolated
        // one otherwise; an empty list throws IndexOutOfBoundsException at items[0].
        return if ((items[0] as AnimationKeyframe<*>).isStatic())
            FixedFrameAnimation(items as List<AnimationKeyframe<PointF>>)
        else
            InterpolatedFrameAnimation(items as List<AnimationKeyframe<PointF>>)
    }

    fun addIfAbsent(item: ChartItem) {
        // The added flag makes a second call with the same item do nothing.
        if (!item.added) {
            val size = items.size
            // Sizes 0 to 3 give positions 0 to 3; from size 4 on, the position is one past the
            // size, so the fifth item gets 5 and position 4 is never handed out.
            item.position = if (size >= 4) size + 1 else size
            item.added = true
            items.add(item)
        }
    }

    @Synchronized
    fun getTranscoder(c: Class<*>, c1: Class<*>): Transcoder<*, *> {
        // A source that already fits the target needs no conversion, so the pass-through
        // transcoder is returned without scanning.
        if (c1.isAssignableFrom(c)) {
            return PassThroughTranscoder.get<Any>()
        }
        // The first matching entry in registration order wins; when none matches, the method
        // throws instead of returning null.
        for (entry in items as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(c) &&
                    c1.isAssignableFrom(entry.toClass)
            ) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException("No transcoder registered to transcode from $c$c1")
    }

    companion object {
        // Returns the date label for the entry at position f, or an empty string when it repeats the previous one.
        @JvmStatic
        fun formatAxisLabel(f: Float, list: List<RecordEntry>?): String {
            var label = ""
            var entries = list
            if (entries != null) {
                if (entries.isEmpty()) {
                    entries = null
                }
                if (entries != null) {
                    try {
                        // f is truncated, so 2.7 reads entry 2 and compares it with entry 1 (from
                        // 1.7); any f below 1 has no previous entry and always gets a label.
                        val i = f.toInt()
                        val current = Utils.formatDate(entries[i].timestamp, StringDecoder.decode(""))
                        val currentDetail = Utils.formatDate(entries[i].timestamp, StringDecoder.decode(""))
                        val f1 = f - 1
                        if (!(f1 < 0f)) {
                            val i1 = f1.toInt()
                            val previous = Utils.formatDate(entries[i1].timestamp, StringDecoder.decode(""))
                            val previousDetail = Utils.formatDate(entries[i1].timestamp, StringDecoder.decode(""))
                            if (current == previous && currentDetail == previousDetail) {
                                return label
                            }
                        }
                        label = current
                    } catch (e: Exception) {
                        // An invalid position leaves the label empty.
                    }
                }
            }
            return label
        }
    }
}

/** The label's day, under the name the axis formatter reads. */
private val RecordEntry.timestamp: Long
    get() = time
