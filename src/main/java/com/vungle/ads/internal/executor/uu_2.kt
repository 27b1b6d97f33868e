package com.vungle.ads.internal.executor

import java.util.concurrent.Callable

/** Tasks of the SDK's executor. */
class uu_2 {
    /** A task whose failure for want of memory goes to its error handler instead of the thread. */
    class eee_2 {
        companion object {
            @JvmStatic
            fun eee(callable: Callable<*>, onError: Function0<Any?>): Any? =
                try {
                    callable.call()
                } catch (e: OutOfMemoryError) {
                    onError.invoke()
                    null
                }
        }
    }
}
