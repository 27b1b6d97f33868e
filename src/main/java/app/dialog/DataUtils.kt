/*
 * Combines two roles: an object that implements several listener, cache and factory interfaces
 * with behaviour picked by variant, and a companion of static helpers. The instance does real work
 * in create, which builds a new SHA-256 digest holder on each call, and in registerSlot, which
 * keeps one SlotManager per slot code in the shared SlotRegistry map under a lock on that class.
 * The companion parses and joins comma-separated lists, and turns Base64, hex, raw bytes and UTF-8
 * text into ElementComparator byte wrappers. It also builds dialog fragments whose inputs go into
 * a Bundle of arguments.
 */
package app.dialog

import ad.data.EntryWriter
import ads.SlotManager
import ads.SlotRegistry
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import app.bloodpressure.notification.NotificationHelper
import app.observer.ObserverHolder
import bitmaps.BitmapRecycler
import bufferutil.hexDigitValue
import bytes.io.ElementComparator
import bytes.io.checkOffsetAndCount
import cache.CacheEntryKey
import cache.FileCache
import app.strings.StringDecoder
import event.SlotInfo
import handlers.EventHandler
import imaging.BitmapDecodeListener
import keys.KeyUpdater
import listeners.EventListener
import listeners.LoadListener
import model.AppInfo
import pool.DigestHolder
import pool.ObjectFactory
import tracking.EventInfo
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

class DataUtils : KeyUpdater, BitmapDecodeListener, EventListener, ObjectFactory, EventHandler, FileCache {
    /**
     * Read by onEvent and onNamedEvent, where the value 12 makes both do nothing.
     */
    val variant: Int

    /**
     * Stores variant as given; the Byte parameter only gives this constructor a different
     * signature from the one below.
     */
    constructor(variant: Int, unused: Byte) {
        this.variant = variant
    }

    // The argument is ignored; this form always uses variant 9.
    constructor(variant: Int) {
        this.variant = 9
    }

    private fun handleEvent(info: EventInfo?) {}

    private fun handleNamedEvent(name: String?, info: EventInfo?) {}

    override fun onEvent(info: EventInfo?) {
        when (variant) {
            12 -> {}
            else -> {
                Objects.toString(info)
            }
        }
    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun clear() {}

    override fun onNamedEvent(name: String?, info: EventInfo?) {
        when (variant) {
            12 -> {}
            else -> {
                Objects.toString(info)
            }
        }
    }

    /**
     * A new MessageDigest is made on each call, so no digest state carries over between holders.
     * SHA-256 is required on every Java platform, and the catch only rethrows the checked
     * exception as an unchecked one.
     */
    override fun create(): Any {
        try {
            return DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The first call for a slot.code creates its manager, and later calls with the same code reuse
     * it and only add another listener. A null slot skips registration, but the observer is still
     * notified.
     */
    fun registerSlot(context: Context?, slot: SlotInfo?, listener: LoadListener?) {
        // Makes the lookup and the put on managers one step, so two threads cannot both see null
        // and create two managers for one code.
        synchronized(SlotRegistry::class.java) {
            if (slot != null) {
                val managers = SlotRegistry.managers
                var manager: SlotManager? = managers.get(slot.code)
                if (manager == null) {
                    manager = SlotManager(context, slot)
                    managers.put(slot.code, manager)
                    slot.title
                    slot.code
                }
                manager.addListener(listener)
                slot.title
                slot.code
            }
        }
        val observer = ObserverHolder.observer
        if (observer != null) {
            observer.onSlotRegistered()
        }
    }

    override fun get(key: CacheEntryKey?): File? {
        return null
    }

    override fun put(key: CacheEntryKey?, writer: EntryWriter?) {}

    override fun onBitmapDecoded(bitmap: Bitmap?, recycler: BitmapRecycler?) {}

    companion object {
        /**
         * If any piece fails to parse, the result is an empty list, never a partial one. For
         * example, "1.5,2" gives [1.5, 2.0], while "1,x", an empty string or null all give an
         * empty list.
         */
        @JvmStatic
        fun parseDoubleList(str: String?): List<Double> {
            var parse: List<Double>
            try {
                if (str != null) {
                    val split: List<String> = str.split(",")
                    val values = ArrayList<Double>(split.size)
                    for (element: String in split) {
                        values.add(element.toDouble())
                    }
                    return values
                }
                parse = emptyList()
            } catch (ignored: Exception) {
                parse = emptyList()
            }
            return parse
        }

        /**
         * Null gives an empty string. Otherwise the elements' toString values are joined with
         * commas: [1, 2] gives "1,2", which parseDoubleList reads back as [1.0, 2.0].
         */
        @JvmStatic
        fun joinToString(list: List<*>?): String {
            var joined = ""
            if (list != null) {
                try {
                    joined = list.joinToString(",")
                } catch (ignored: Exception) {
                }
            }
            return joined
        }

        @JvmStatic
        fun newDefaultFragment(owner: DataUtils): TypeDialogFragment {
            val fragment: TypeDialogFragment = TypeDialogFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt(StringDecoder.decode(""), 0)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Accepts both the standard alphabet (+ and /) and the URL-safe one (- and _), and skips
         * whitespace anywhere. It returns null for any other character, or when a single character
         * is left over, since one character cannot hold a full byte.
         */
        @JvmStatic
        fun decodeBase64(encoded: String): ElementComparator? {
            // Trailing padding and whitespace carry no data.
            var limit = encoded.length
            while (limit > 0) {
                val c = encoded[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // limit * 6 / 8 is the most bytes that limit characters can hold, computed in Long to
            // avoid overflow; for example, "TWE=" trims to 3 characters and gets room for 2 bytes.
            var out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = encoded[pos]
                val bits: Int
                if (c in 'A'..'Z') {
                    bits = c - 'A'
                } else if (c in 'a'..'z') {
                    bits = c - 'a' + 26
                } else if (c in '0'..'9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null
                }
                // Only the low 24 bits of word are ever read, and older characters shift out past
                // bit 31, so word never needs resetting between groups.
                word = word shl 6 or bits
                inCount++
                // Every four characters give three bytes.
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            // Two leftover characters give one byte and three give two. For example, "TWE" leaves
            // 18 bits in word; shifting by 6 fills 24 bits, and the top two bytes are 77 and 97.
            when (inCount % 4) {
                1 -> {
                    return null
                }
                2 -> {
                    // Keeps the upper 8 of the 12 bits from two characters; for example, "TQ"
                    // gives 1232 >> 4 = 77.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // Whitespace inside the input leaves unused slots at the end, so the array is trimmed
            // to the decoded count.
            if (outCount != out.size) {
                out = out.copyOf(outCount)
            }
            return ElementComparator(out)
        }

        @JvmStatic
        fun newTextFragment(type: Int, text: String?): LoadingDialog {
            val noteListFragment: LoadingDialog = LoadingDialog()
            val bundle: Bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), text)
            bundle.putInt(StringDecoder.decode(""), type)
            noteListFragment.setArguments(bundle)
            return noteListFragment
        }

        /**
         * Wraps a copy of the array, so later writes to bytes do not change the returned value.
         */
        @JvmStatic
        fun ofBytes(bytes: ByteArray): ElementComparator {
            val length = bytes.size
            checkOffsetAndCount(bytes.size, 0, length)
            return ElementComparator(bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun sharedInstance(): NotificationHelper {
            return NotificationHelper.lazyHolder.value
        }

        /**
         * Passing appInfo as a Serializable argument lets the fragment read it again after it is
         * recreated from its arguments.
         */
        @JvmStatic
        fun newSerializableFragment(appInfo: AppInfo?): WaterDetailDialogFragment {
            val fragment: WaterDetailDialogFragment = WaterDetailDialogFragment()
            val bundle: Bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode(""), appInfo)
            fragment.setArguments(bundle)
            return fragment
        }

        /** [newSerializableFragment] under the name the stats page's click listener calls. */
        @JvmStatic
        fun createDetailDialog(appInfo: AppInfo?): WaterDetailDialogFragment = newSerializableFragment(appInfo)

        /**
         * Multiplies left to right in Int, so large products wrap around without error. For
         * example, [2, 3, 4] gives 24, and a one-element array returns that element.
         */
        @JvmStatic
        fun product(array: IntArray): Int {
            if (array.size == 0) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var product: Int = array.get(0)
            var index: Int = 1
            val lastIndex: Int = array.lastIndex
            if (index <= lastIndex) {
                while (true) {
                    product *= array.get(index)
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            return product
        }

        @JvmStatic
        fun createFragment(type: DataUtils, text: String?): LoadingDialog {
            return DataUtils.newTextFragment(1, text)
        }

        /**
         * Every byte needs two characters, so odd lengths throw. The byte is the hexDigitValue of
         * the first character shifted left four bits, plus that of the second. An empty string
         * gives until = -1, so the loop never runs and the array is empty.
         */
        @JvmStatic
        fun decodeHex(hex: String): ElementComparator {
            if (hex.length % 2 != 0) {
                val message: String = "Unexpected hex string: $hex"
                throw IllegalArgumentException(message)
            }
            val encoded: ByteArray = ByteArray(hex.length / 2)
            val until: Int = encoded.size - 1
            if (0 <= until) {
                var index = 0
                while (true) {
                    val charIndex: Int = index * 2
                    encoded[index] =
                        ((hex.get(charIndex).hexDigitValue() shl 4) + hex.get(charIndex + 1).hexDigitValue()).toByte()
                    if (index == until) {
                        break
                    }
                    index++
                }
            }
            return ElementComparator(encoded)
        }

        /**
         * The wrapper holds both the source text and its UTF-8 bytes.
         */
        @JvmStatic
        fun toByteString(utf8: String): ElementComparator {
            val byteString = ElementComparator(utf8.toByteArray(Charsets.UTF_8))
            byteString.utf8 = utf8
            return byteString
        }
    }
}
