/*
 * Orders values by sortOrder. Stored reports (0 and any unlisted value) and session events (2) put
 * the newest timestamp first, and an entry without a timestamp sorts before dated ones. Doubles
 * (1) sort ascending, files (3) sort by name descending, and files (4) sort ascending by the first
 * ten characters of their names.
 */
package crash

import app.anr.AnrReportUploader
import safety.AdSafety
import enums.StoredReport
import events.SessionEvent
import java.io.File

/**
 * Comparators selected by [sortOrder]; the timestamp orders put newer entries first.
 */
class TimestampComparator(val sortOrder: Int) : Comparator<Any> {
  override fun compare(lhs: Any, rhs: Any): Int {
    return when (this.sortOrder) {
      0 -> {
        val rightReport = lhs as StoredReport
        val leftReport = rhs as StoredReport
        // With an lhs timestamp of 5 and an rhs timestamp of 9, 9.compareTo(5) gives 1, so the
        // report at 9 sorts first.
        if (rightReport.timestamp == null) {
          -1
        } else if (leftReport.timestamp == null) {
          1
        } else {
          (leftReport.timestamp!!).compareTo(rightReport.timestamp!!)
        }
      }
      1 -> {
        lhs as Double
        rhs as Double
        lhs.compareTo(rhs)
      }
      2 -> {
        val rightEvent = lhs as SessionEvent
        val leftEvent = rhs as SessionEvent
        if (rightEvent.timestamp == null) {
          -1
        } else if (leftEvent.timestamp == null) {
          1
        } else {
          leftEvent.timestamp!!.compareTo(rightEvent.timestamp!!)
        }
      }
      3 -> (rhs as File).name.compareTo((lhs as File).name)
      // Both file names need at least ten characters, or substring throws.
      4 -> (lhs as File).name.substring(0, 10).compareTo((rhs as File).name.substring(0, 10))
      else -> {
        // Same ordering as case 0, run behind the crash shield.
        val rightReport = lhs as StoredReport
        val leftReport = rhs as StoredReport
        var result = 0
        if (!AdSafety.isDisabled(AnrReportUploader::class.java)) {
          try {
            result = if (rightReport.timestamp == null) {
              -1
            } else if (leftReport.timestamp == null) {
              1
            } else {
              (leftReport.timestamp!!).compareTo(rightReport.timestamp!!)
            }
          }
          catch (t: Throwable) {
            AdSafety.report(AnrReportUploader::class.java, t)
          }
        }
        // Stays 0, treating the pair as equal, when the shield is disabled or the comparison
        // throws.
        result
      }
    }
  }
}
