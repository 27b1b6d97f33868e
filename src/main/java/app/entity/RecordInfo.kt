/*
 * Serializable record with a start and end time, title, count, flag, content, a unit code, a data
 * size and a checksum, all of them mutable. getUnitString turns the unit code into a localized
 * Category title. equals compares all nine fields, while hashCode and toString take the fields in
 * declaration order through shared helpers.
 */
package app.entity

import app.bloodpressure.notification.StringHelper
import app.binding2.AppContextHolder
import app.model2.Category
import app.strings.StringDecoder
import app.strings.StringDecoder as KtsTest2
import java.io.Serializable
import app.util.ChartUpdateCallback as MiscHelpers

class RecordInfo(
    @JvmField var startTime: Long, @JvmField var endTime: Long, @JvmField var title: String?, @JvmField var count: Int, @JvmField var flag: Int,
    @JvmField var content: String?, @JvmField var unit: Int, @JvmField var dataSize: Long, @JvmField var checksum: Long
) : Serializable {

    /**
     * Scans Category in declaration order and returns the first title whose value matches. An
     * unknown code falls back to its digits, so unit 7 with no match gives "7".
     */
    fun getUnitString(): String {
        for (unit in Category.values()) {
            if (this.unit == unit.value)
                return AppContextHolder.getString(unit.titleId)
        }
        return "${this.unit}"
    }

    /**
     * All fields are var, so changing one after the record is stored in a hash set or map changes
     * its hash and equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordInfo) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (title != other.title) return false
        if (count != other.count) return false
        if (flag != other.flag) return false
        if (content != other.content) return false
        if (unit != other.unit) return false
        if (dataSize != other.dataSize) return false
        if (checksum != other.checksum) return false

        return true
    }

    override fun hashCode(): Int {
        // Long fields enter through Long.hashCode, which xors the high and low 32 bits, so
        // startTime 1 gives 1.
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = androidx.collection.eee_2.EE(result * 31, 31, title) + count
        result = 31 * result + flag
        result = androidx.collection.eee_2.EE(result * 31, 31, content) + unit
        result = 31 * result + dataSize.hashCode()
        result = 31 * result + checksum.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(KtsTest2.decode(""))
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, startTime, "")
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, endTime, "")
        StringHelper.appendPair(sb, title, "")
        MiscHelpers.appendLabeled(sb, "", count)
        MiscHelpers.appendLabeled(sb, "", flag)
        StringHelper.appendPair(sb, content, "")
        MiscHelpers.appendLabeled(sb, "", unit)
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, dataSize, "")
        return androidx.collection.eee_2.II(sb, checksum, ')')
    }
}
