package crash

import app.bootstrap.IapSetup
import com.facebook.appevents.III
import enums.CrashType
import enums.CrashLogger
import enums.ReportStore
import java.lang.Thread.UncaughtExceptionHandler

/**
 * Reports an uncaught exception when a frame in its cause chain matches, then passes it on
 * to the previous handler.
 */
class CrashHandler(defaultHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {
  companion object {
    var instance: CrashHandler? = null

    val stackFilter = IapSetup()
  }

  val defaultHandler = defaultHandler

  override fun uncaughtException(thread: Thread, throwable: Throwable) {

    var previousThrowable: Throwable? = null
    var curThrowable: Throwable? = throwable

    // Only report first match while navigating up the exception chain
    while (curThrowable != null && curThrowable !== previousThrowable) {
      if (curThrowable.stackTrace.any { ReportStore.isTrackedFrame(it) }) {
        CrashLogger.record(throwable)
        III.EE(throwable, CrashType.CrashReport).EE()
        break
      }
      previousThrowable = curThrowable
      curThrowable = curThrowable.cause
    }
    if (defaultHandler != null) {
      // Forward to the previously installed handler.
      defaultHandler.uncaughtException(thread, throwable)
    }
  }
}
