/*
 * Shows a bottom dialog with a wheel picker fed by a LiveData that is loaded from the value
 * repository when the fragment is constructed. onCreate reads a preselected long id from the
 * arguments. onViewCreated gives the confirm button a listener that holds the wheel and subscribes
 * an observer that passes each emission to a callback holding the wheel and this fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.bootstrap.IapSetup
import app.handlers.EditDetailListener
import app.strings.StringDecoder
import app.ui.ChartUpdateCallback
import app.ui.TypedFunctionObserver
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView
import com.google.android.material.snackbar.PickerConfirmListener

internal class ValuePickerDialog : BaseDialogFragment(2131558803) {

    /**
     * Stays 0 when there are no arguments or the key is absent, because getLong falls back to 0.
     */
    @JvmField
    var selectedValue: Long = 0L

    @JvmField
    var viewModel: EditDetailListener? = null

    /**
     * Obtained once per fragment instance at construction, before onCreate and independent of how
     * often the view is created.
     */
    @JvmField
    val valueLiveData: LiveData<*> = IapSetup.getNetworkComponent().valueRepository.load()

    companion object {
        // Callers must store the id under this field's value. Read the field at use time, because
        // the companion init replaces its starting literal.
        @JvmField
        var ID_KEY = "id"

        init {
            // The plain key is replaced by the decoded one when the class loads.
            ID_KEY = StringDecoder.decode("0co=")
        }
    }

    override fun setupWindow() {
        try {
            val dialog = dialog ?: return
            dialog.run {
                // Both the back press and a tap outside the dialog dismiss it.
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
            val win = dialog.window ?: return
            if (requireActivity().isFinishing) return
            win.run {
                setGravity(Gravity.BOTTOM)
                decorView.setPadding(0, 0, 0, 0)
                setLayout(-1, -2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            selectedValue = getLong(ID_KEY, 0L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val wheelView = view.findViewById<WheelView>(R.id.wheelView)
        view.findViewById<TextView>(R.id.btnConfirm)
            .setOnClickListener(PickerConfirmListener(this, wheelView, 5))

        // The callback holds the wheel and this fragment, and TypedFunctionObserver wraps it so
        // that each value emitted by the LiveData reaches it.
        val lambda = ChartUpdateCallback(wheelView, this, 13)
        val observer = TypedFunctionObserver(5, lambda)
        // The fragment itself is the lifecycle owner, so delivery follows the fragment's lifecycle
        // rather than its view's.
        valueLiveData.observe(this, observer)
    }
}
