/*
 * Adapts a one-argument function to a LiveData Observer, with variant choosing the type that
 * callback is cast to: ChartUpdateCallback for 0, 1 and 5, and LambdaDispatcher for any other
 * value. Every member casts the same way, so a callback of the wrong type for its variant throws
 * ClassCastException on first use. Equality and hashing follow the wrapped function.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer over a function whose concrete type depends on [variant]. */
class TypedFunctionObserver(val variant: Int, val callback: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) { when (variant) {
        0 -> (callback as ChartUpdateCallback).invoke(t)
        1 -> (callback as ChartUpdateCallback).invoke(t)
        5 -> (callback as ChartUpdateCallback).invoke(t)
        else -> (callback as LambdaDispatcher).invoke(t)
    } }
    override fun getFunctionDelegate(): Function<*> {
        val ret = when (variant) {
            0 -> callback as ChartUpdateCallback
            1 -> callback as ChartUpdateCallback
            5 -> callback as ChartUpdateCallback
            else -> callback as LambdaDispatcher
        }
        return ret;
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this callback,
     * including a FunctionObserver over the same function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && when (variant) {
        0 -> (callback as ChartUpdateCallback) == other.getFunctionDelegate()
        1 -> (callback as ChartUpdateCallback) == other.getFunctionDelegate()
        5 -> (callback as ChartUpdateCallback) == other.getFunctionDelegate()
        else -> (callback as LambdaDispatcher) == other.getFunctionDelegate()
    }
    override fun hashCode(): Int  = when (variant) {
        0 -> (callback as ChartUpdateCallback).hashCode()
        1 -> (callback as ChartUpdateCallback).hashCode()
        5 -> (callback as ChartUpdateCallback).hashCode()
        else -> (callback as LambdaDispatcher).hashCode()
    }
}
