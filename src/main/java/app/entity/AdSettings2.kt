/*
 * Holds ad-related settings in read-only fields: a creation time, four int dimensions and fourteen
 * nullable model objects. equals and hashCode take the fields in declaration order. toString puts
 * decoded label strings between the field values and closes with ')'.
 */
package app.entity

import app.model.Anchor
import app.model.Badge
import app.model.Brand
import app.model.Frame
import app.model.IndexedMarker
import app.model.Label
import app.model.Marker
import app.model.Rating
import app.model.Sticker
import app.model.Stamp
import app.model.Tag
import app.model.Ticket
import app.model.Tile
import app.model.Token
import app.strings.StringDecoder
import app.strings.StringDecoder as KtsTest2
import app.util.ChartUpdateCallback as MiscHelpers

class AdSettings2(
    @JvmField val createTime: Long,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val padding: Int,
    @JvmField val orientation: Int,
    @JvmField val cover: Tag?,
    @JvmField val style: IndexedMarker?,
    @JvmField val skipOffset: Badge?,
    @JvmField val closeButton: Frame?,
    @JvmField val endCard: Label?,
    @JvmField val playback: Ticket?,
    @JvmField val network: Rating?,
    @JvmField val sound: Anchor?,
    @JvmField val track: Marker?,
    @JvmField val viewport: Tile?,
    @JvmField val rewardRule: Stamp?,
    @JvmField val tracker: Brand?,
    @JvmField val budget: Token?,
    @JvmField val extras: Sticker?
) {
    /**
     * AdSettings2 is final, so the is check only accepts this exact class. Nullable fields compare
     * with ==, so two nulls match and null never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSettings2) return false

        if (createTime != other.createTime) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (padding != other.padding) return false
        if (orientation != other.orientation) return false
        if (cover != other.cover) return false
        if (style != other.style) return false
        if (skipOffset != other.skipOffset) return false
        if (closeButton != other.closeButton) return false
        if (endCard != other.endCard) return false
        if (playback != other.playback) return false
        if (network != other.network) return false
        if (sound != other.sound) return false
        if (track != other.track) return false
        if (viewport != other.viewport) return false
        if (rewardRule != other.rewardRule) return false
        if (tracker != other.tracker) return false
        if (budget != other.budget) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * Each step is result = 31 * result + part, and Int overflow simply wraps. Example: createTime
     * 5 gives Long hash 5, and width 2 gives 31 * 5 + 2 = 157; height 3 then gives 31 * 157 + 3 =
     * 4870.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + padding
        result = 31 * result + orientation
        // Each null object contributes 0 to its slot.
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (skipOffset?.hashCode() ?: 0)
        result = 31 * result + (closeButton?.hashCode() ?: 0)
        result = 31 * result + (endCard?.hashCode() ?: 0)
        result = 31 * result + (playback?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (track?.hashCode() ?: 0)
        result = 31 * result + (viewport?.hashCode() ?: 0)
        result = 31 * result + (rewardRule?.hashCode() ?: 0)
        result = 31 * result + (tracker?.hashCode() ?: 0)
        result = 31 * result + (budget?.hashCode() ?: 0)
        // extras adds its id value rather than its hashCode, and 0 when extras is null.
        result = 31 * result + (extras?.id ?: 0)
        return result
    }

    /**
     * The label text comes from decoded strings and from the helper calls. Nullable objects go
     * through StringBuilder.append(Object), so a null field prints as "null".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(KtsTest2.decode(""))
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, createTime, "")
        MiscHelpers.appendLabeled(sb, "", width)
        MiscHelpers.appendLabeled(sb, "", height)
        MiscHelpers.appendLabeled(sb, "", padding)
        MiscHelpers.appendLabeled(sb, "", orientation)
        sb.append(cover)
        sb.append(KtsTest2.decode(""))
        sb.append(style)
        sb.append(KtsTest2.decode(""))
        sb.append(skipOffset)
        sb.append(KtsTest2.decode(""))
        sb.append(closeButton)
        sb.append(KtsTest2.decode(""))
        sb.append(endCard)
        sb.append(KtsTest2.decode(""))
        sb.append(playback)
        sb.append(KtsTest2.decode(""))
        sb.append(network)
        sb.append(KtsTest2.decode(""))
        sb.append(sound)
        sb.append(KtsTest2.decode(""))
        sb.append(track)
        sb.append(KtsTest2.decode(""))
        sb.append(viewport)
        sb.append(KtsTest2.decode(""))
        sb.append(rewardRule)
        sb.append(KtsTest2.decode(""))
        sb.append(tracker)
        sb.append(KtsTest2.decode(""))
        sb.append(budget)
        sb.append(KtsTest2.decode(""))
        sb.append(extras)
        sb.append(')')
        return sb.toString()
    }
}
