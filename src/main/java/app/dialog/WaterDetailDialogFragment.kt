/*
 * Bottom-anchored dialog that cannot be cancelled and shows one AppInfo record read from the
 * fragment arguments. onCreate reads the serialized record under argKey, and onViewCreated then
 * fills two text views and the edit field from it. The cancel button and the second button both
 * use ButtonClickListener, with codes 0 and 1.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.strings.StringDecoder
import app.strings.StringDecoder as KtsTest2
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import model.AppInfo

class WaterDetailDialogFragment : BaseDialogFragment(R.layout.dialog_water_detail) {
    var waterRecord: AppInfo? = null
    @JvmField var listener: DialogCallback? = null
    var editText: AppCompatEditText? = null

    companion object {
        /**
         * The init block replaces this literal, so arguments are read under whatever the decoder
         * returns.
         */
        var argKey = "water_data"

        init {
            argKey = KtsTest2.decode("")
        }
    }

    /**
     * Turns off dismissal by outside touch and back, pins the window to the bottom and makes it
     * full width with no decor padding. The layout is skipped while the activity is finishing, and
     * requireActivity throwing when detached is caught below.
     */
    override fun applyWindowLayout() {
        try {
            dialog?.apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.run {
                    attributes.gravity = Gravity.BOTTOM
                    if (!requireActivity().isFinishing) {
                        decorView.setPadding(0, 0, 0, 0)
                        setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }

            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the key gives null, and casting it to AppInfo throws; with no
            // bundle at all, waterRecord stays null.
            waterRecord = it.getSerializable(argKey) as AppInfo
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.editText)
        view.apply {
            // With no record both text views show empty text.
            findViewById<AppCompatTextView>(R.id.tvWaterName).text = waterRecord?.name
            findViewById<AppCompatTextView>(R.id.tvSbplName).text = waterRecord?.arch
            findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(ButtonClickListener(this@WaterDetailDialogFragment, 0))
            findViewById<AppCompatButton>(R.id.btnOpenGplay).setOnClickListener(ButtonClickListener(this@WaterDetailDialogFragment, 1))
            // The edit field is left untouched when there is no record.
            waterRecord?.let {
                editText?.setText(it.buildId)
            }
        }
    }
}
