package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer over a function whose concrete type depends on [variant]. */
class TypedFunctionObserver(val variant: Int, val callback: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = when (variant) {
        0 -> (callback as DispatchingFunction).invoke(t)
        1 -> (callback as DispatchingFunction).invoke(t)
        5 -> (callback as DispatchingFunction).invoke(t)
        else -> (callback as LambdaDispatcher).invoke(t)
    }
    override fun getFunctionDelegate(): Function<*> {
        val ret = when (variant) {
            0 -> callback as DispatchingFunction
            1 -> callback as DispatchingFunction
            5 -> callback as DispatchingFunction
            else -> callback as LambdaDispatcher
        }
        return ret;
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && when (variant) {
        0 -> (callback as DispatchingFunction) == other.getFunctionDelegate()
        1 -> (callback as DispatchingFunction) == other.getFunctionDelegate()
        5 -> (callback as DispatchingFunction) == other.getFunctionDelegate()
        else -> (callback as LambdaDispatcher) == other.getFunctionDelegate()
    }
    override fun hashCode(): Int  = when (variant) {
        0 -> (callback as DispatchingFunction).hashCode()
        1 -> (callback as DispatchingFunction).hashCode()
        5 -> (callback as DispatchingFunction).hashCode()
        else -> (callback as LambdaDispatcher).hashCode()
    }
}
