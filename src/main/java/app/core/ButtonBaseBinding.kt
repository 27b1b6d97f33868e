package app.core

import android.util.Log
import app.settings.ResultListener
import event.SlotInfo

/**
 * A slot-info result that is delivered later: once [result] is set, a posted delivery hands its
 * value to every listener, or reports its failure.
 */
class ButtonBaseBinding {
    class Result(val value: SlotInfo?, val exception: Exception?)

    @Volatile
    var result: Result? = null

    val listeners: MutableList<ResultListener> = ArrayList()

    fun notifyFailure(exception: Exception?) {
        Log.w("ButtonBaseBinding", "slot info result failed", exception)
    }
}
