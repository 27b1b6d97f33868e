package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to a function and compares equal by that function. */
class FunctionObserver(val index: Int, val callback: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) { callback(t) }
    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    override fun hashCode(): Int  = callback.hashCode()
}
