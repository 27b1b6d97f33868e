/*
 * Holds the views of one ad layout: two required lateinit views and six optional ones. Equality
 * and hashing cover all eight fields, and toString lists them in declaration order. Root and
 * container must be assigned before hashCode or toString runs, and before equals compares two
 * distinct holders, because reading an unassigned lateinit property throws
 * UninitializedPropertyAccessException.
 */
package app.ad.model

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.strings.StringDecoder
import app.extras.Extras

class AdViewHolder {
    lateinit var root: ViewGroup
    lateinit var container: View
    /**
     * Optional views are exposed as plain Java fields; a null on both sides counts as equal and
     * hashes to 0.
     */
    @JvmField var icon: AppCompatImageView? = null
    @JvmField var frame: FrameLayout? = null
    @JvmField var title: TextView? = null
    @JvmField var subtitle: TextView? = null
    @JvmField var footer: FrameLayout? = null
    @JvmField var actionButton: AppCompatButton? = null

    /**
     * Identity is checked first. Each field is then compared with ==, which handles nulls and
     * otherwise uses the view's own equals. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdViewHolder) return false
        if (root != other.root) return false
        if (container != other.container) return false
        if (icon != other.icon) return false
        if (frame != other.frame) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (footer != other.footer) return false
        if (actionButton != other.actionButton) return false
        return true
    }

    /**
     * Folds the same eight fields that equals checks, multiplying by 31 at each step, so equal
     * holders get equal hashes. With all six optional views null the result is (root*31 +
     * container) * 31^6.
     */
    override fun hashCode(): Int {
        var result = root.hashCode()
        result = result * 31 + container.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + (frame?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        result = result * 31 + (footer?.hashCode() ?: 0)
        result = result * 31 + (actionButton?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends each field in declaration order, each after a StringDecoder result, and closes with
     * ')'.
     */
    override fun toString(): String =
        StringBuilder(Extras.StringDecoder.decode("")).append(root)
            .append(Extras.StringDecoder.decode("")).append(container).append(Extras.StringDecoder.decode(""))
            .append(icon).append(Extras.StringDecoder.decode("")).append(frame)
            .append(Extras.StringDecoder.decode("")).append(title).append(Extras.StringDecoder.decode(""))
            .append(subtitle).append(Extras.StringDecoder.decode("")).append(footer)
            .append(Extras.StringDecoder.decode("")).append(actionButton).append(')').toString()
}
