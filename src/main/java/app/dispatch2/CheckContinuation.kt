package app.dispatch2

/**
 * What follows a check that had to wait; [proceed] runs it when the check is through.
 */
class CheckContinuation(private val next: Runnable) {
    companion object {
        @JvmStatic
        fun proceed(continuation: CheckContinuation) {
            continuation.next.run()
        }
    }
}
