package db.room

/** Room's `androidx.room.util.StringUtil` as Kotlin code calls it (see [DBUtil]). */
object StringUtil {
    @JvmStatic
    fun newStringBuilder(): StringBuilder = androidx.room.util.newStringBuilder()

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}
