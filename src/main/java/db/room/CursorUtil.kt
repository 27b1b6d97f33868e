package db.room

import android.database.Cursor

/** Room's `androidx.room.util.CursorUtil` as Kotlin code calls it (see [DBUtil]). */
object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)

    @JvmStatic
    fun getColumnIndex(c: Cursor, name: String): Int = androidx.room.util.getColumnIndex(c, name)
}
