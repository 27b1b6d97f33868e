/*
 * A bottom-anchored dialog for editing three blood glucose values of a Threshold, in either mg/dL
 * or mmol/L. onCreate rebuilds the Threshold from the arguments and reads the unit code, and
 * onViewCreated fills each input and its matching label from that record, then sets the input
 * filters and the editor and focus listeners. Those listeners hold the dialog and an index and can
 * call validateInput. validateInput refills empty inputs from the record, parses the chosen one
 * and writes back either a normalized number or a boundary value, showing a range toast when the
 * input is rejected. The record, the unit code and the view fields are the state these steps
 * share.
 */
package app.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.adapter.Dispatcher
import app.ui2.BaseDialogFragment
import app.binding2.AppContextHolder
import app.binding2.normalizeFloat
import app.binding2.BloodPressureClassifier
import app.binding2.DecimalInputFilter
import app.entity.Threshold
import app.strings.StringDecoder
import app.model2.UnitSystem
import com.ixvelio.bloodpressure.health.R
import com.facebook.DialogFactory

class GlucoseInputDialog : BaseDialogFragment(R.layout.dialog_bp_glucose_input) {

    /**
     * The backing field for listener; both names read and write the same reference.
     */
    @JvmField var stateHolder: Dispatcher? = null
    // The target-range screen hands its save callback in under this name.
    var listener: Dispatcher?
        get() = stateHolder
        set(value) { stateHolder = value }
    @JvmField var glucoseRecord: Threshold? = null
    @JvmField var firstInput: EditText? = null
    @JvmField var secondInput: EditText? = null
    @JvmField var thirdInput: EditText? = null
    var firstLabel: TextView? = null
    var secondLabel: TextView? = null
    var thirdLabel: TextView? = null
    var confirmButton: AppCompatButton? = null
    /**
     * Starts as the mg/dL code and is replaced in onCreate. It chooses the allowed range, the
     * error toast, the decimal filter argument and the unit label.
     */
    @JvmField var unitType = UnitSystem.MG_DL.code

    /**
     * Writes the same text into both the input and its label, so the two stay in step after
     * validation.
     */
    fun showValue(index: ListBindingBase, str: String) {
        when (index) {
            ListBindingBase.FIRST -> {
                firstInput?.setText(str)
                firstLabel?.text = str
            }
            ListBindingBase.SECOND -> {
                secondInput?.setText(str)
                secondLabel?.text = str
            }
            ListBindingBase.THIRD -> {
                thirdInput?.setText(str)
                thirdLabel?.setText(str)
            }
        }
    }

    // Restores the stored value into any input the user left empty
    fun fillEmptyInputs() {
        // An input is refilled only when its text is empty; a null record or a null formatted
        // value leaves it empty.
        val editText = firstInput
        if (editText != null) {
            val editable = editText.text
            if (editable != null && editable.toString().length == 0) {
                val threshold = glucoseRecord
                if (threshold != null) {
                    val value = threshold.formatPrimary(unitType)
                    if (value != null) {
                        firstInput?.setText(value)
                        firstLabel?.text = value
                    }
                }
            }
        }
        val view = secondInput
        if (view != null) {
            val editable = view.text
            if (editable != null && editable.toString().length == 0) {
                val threshold = glucoseRecord
                if (threshold != null) {
                    val value = threshold.formatSecondary(unitType)
                    if (value != null) {
                        secondInput?.setText(value)
                        secondLabel?.text = value
                    }
                }
            }
        }
        val third = thirdInput
        if (third != null) {
            val editable = third.text
            if (editable != null && editable.toString().length == 0) {
                val threshold = glucoseRecord
                if (threshold != null) {
                    val value = threshold.formatTertiary(unitType)
                    if (value != null) {
                        thirdInput?.setText(value)
                        thirdLabel?.text = value
                    }
                }
            }
        }
    }

    /**
     * The bounds are inclusive: 18 and 630 pass for mg/dL, while 17.9 fails. For mmol/L, 1 to 35
     * is allowed, and any other unit code rejects every value.
     */
    fun isInRange(value: Float): Boolean {
        return if (unitType == UnitSystem.MG_DL.code) {
            18.0f <= value && value <= 630.0f
        } else {
            unitType == UnitSystem.MMOL_L.code && 1.0f <= value && value <= 35.0f
        }
    }

    /**
     * Only the two known unit codes show a toast; any other code shows nothing.
     */
    fun showRangeError() {
        if (unitType == UnitSystem.MG_DL.code) {
            Toast.makeText(
                AppContextHolder.getContext(),
                getString(R.string.range_blood_glucose_message_mgdl),
                Toast.LENGTH_SHORT
            ).show()
        } else if (unitType == UnitSystem.MMOL_L.code) {
            Toast.makeText(
                AppContextHolder.getContext(),
                getString(R.string.range_blood_glucose_mmoll),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Touching outside does not close the dialog. When the activity is not finishing, the window
     * sits at the bottom with no decor padding. Any exception is printed and ignored, so the
     * dialog still shows with its default window.
     */
    override fun configureWindow() {
        try {
            val dialog = dialog
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false)
                val window = dialog.window
                if (((window != null) && !requireActivity().isFinishing)) {
                    window.setGravity(Gravity.BOTTOM)
                    window.decorView.setPadding(0, 0, 0, 0)
                    // In Android's layout constants, -1 is MATCH_PARENT for the width and -2 is
                    // WRAP_CONTENT for the height.
                    window.setLayout(-1, -2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if ((bundle != null)) {
            val serializable = bundle.getSerializable(StringDecoder.decode(""))
            val threshold = serializable as Threshold
            val id = threshold.id
            val level = threshold.level
            val minValue = threshold.minValue
            val maxValue = threshold.maxValue
            val targetValue = threshold.targetValue
            // A new Threshold built from the argument's five fields becomes the record that every
            // later step formats and restores from. The arguments must hold a Threshold here, or
            // the cast throws.
            glucoseRecord = Threshold(id, level, minValue, maxValue, targetValue)
            // Falls back to the mg/dL code when the key is absent.
            unitType = bundle.getInt(unitIdKey, UnitSystem.MG_DL.code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstInput = view.findViewById(R.id.edt_input_first)
        secondInput = view.findViewById(R.id.edt_input_second)
        thirdInput = view.findViewById(R.id.edt_input_third)
        firstLabel = view.findViewById(R.id.txt_input_first_label)
        secondLabel = view.findViewById(R.id.txt_input_second_label)
        thirdLabel = view.findViewById(R.id.txt_input_third_label)
        confirmButton = view.findViewById(R.id.btn_confirm)
        val threshold = glucoseRecord
        if ((threshold != null)) {
            firstInput?.setText(threshold.formatPrimary(unitType))
            secondInput?.setText(threshold.formatSecondary(unitType))
            thirdInput?.setText(threshold.formatTertiary(unitType))
            firstLabel?.text = threshold.formatPrimary(unitType)
            secondLabel?.text = threshold.formatSecondary(unitType)
            thirdLabel?.text = threshold.formatTertiary(unitType)
            // The record's label goes into the time text view.
            view.findViewById<TextView>(R.id.txt_time).text = threshold.label
        }
        val textView2 = view.findViewById<TextView>(R.id.tv_unit)
        val context = AppContextHolder.getContext()
        // The unit label comes from unitFromCode and is inserted into the blood_glucose_unit
        // format string.
        textView2.text = context.resources.getString(
            R.string.blood_glucose_unit, BloodPressureClassifier.unitFromCode(
                unitType
            ).label
        )
        // Cancel and confirm share one listener class, with index 0 for cancel and 1 for confirm.
        view.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener(
            RangeSaveClickListener(
                this,
                0
            )
        )
        confirmButton?.setOnClickListener(
            RangeSaveClickListener(this, 1)
        )
        var editText2 = firstInput
        if ((editText2 != null)) {
            // The filter gets 3 for mg/dL and 2 otherwise. The length filter caps each input at 5
            // characters, so "630.0" fits exactly.
            val inputLength = if ((unitType == UnitSystem.MG_DL.code)) {
                3
            } else {
                2
            }
            editText2.setFilters(
                arrayOf<InputFilter>(
                    DecimalInputFilter(inputLength),
                    InputFilter.LengthFilter(5)
                )
            )
            editText2.setOnEditorActionListener(EditorActionListener(this, 0))
            editText2.setOnFocusChangeListener(BaseFrameBinding(this, editText2, 0))
        }
        editText2 = secondInput
        if ((editText2 != null)) {
            val inputLength = if ((unitType == UnitSystem.MG_DL.code)) {
                3
            } else {
                2
            }
            editText2.setFilters(
                arrayOf<InputFilter>(
                    DecimalInputFilter(inputLength),
                    InputFilter.LengthFilter(5)
                )
            )
            editText2.setOnEditorActionListener(EditorActionListener(this, 1))
            editText2.setOnFocusChangeListener(BaseFrameBinding(this, editText2, 1))
        }
        editText2 = thirdInput
        if ((editText2 != null)) {
            // The condition is written the other way round here, but the result matches the first
            // two inputs: 3 for mg/dL and 2 otherwise.
            val inputLength = if ((unitType != UnitSystem.MG_DL.code)) {
                2
            } else {
                3
            }
            editText2.setFilters(
                arrayOf<InputFilter>(
                    DecimalInputFilter(inputLength),
                    InputFilter.LengthFilter(5)
                )
            )
            // The last input uses a different editor listener that receives the EditText itself,
            // not an index.
            editText2.setOnEditorActionListener(
                EditorDoneListener(this, editText2)
            )
            editText2.setOnFocusChangeListener(BaseFrameBinding(this, editText2, 2))
        }
    }

    fun validateInput(index: ListBindingBase) {
        // Refilling comes first, so an input the user cleared is checked against the restored
        // record value rather than failing to parse.
        fillEmptyInputs()
        val str = when (index) {
            ListBindingBase.FIRST -> {
                firstInput?.text.toString()
            }
            ListBindingBase.SECOND -> {
                secondInput?.text.toString()
            }
            ListBindingBase.THIRD -> {
                thirdInput?.text.toString()
            }
        }
        // Text that is not a number, such as a lone ".", only shows the toast and leaves the input
        // unchanged.
        val parseFloat = str.toFloatOrNull() ?: return showRangeError()
        // An accepted value is shown after normalizeFloat; for example, 120 in mg/dL passes and is
        // written back to both the input and its label.
        if (isInRange(parseFloat)) {
            showValue(
                index,
                normalizeFloat(parseFloat).toString()
            )
            return
        }
        // A rejected value is replaced by one of two fixed strings, chosen by which side of the
        // range it missed. For example, in mg/dL, 700 takes the first string and 10 takes the
        // second; in mmol/L, the split is at 35. The toast follows in both cases.
        showValue(
            index,
            if (unitType == UnitSystem.MG_DL.code) {
                if (parseFloat > 630.0f) StringDecoder.decode("") else StringDecoder.decode("")
            } else {
                if (parseFloat > 35.0f) StringDecoder.decode("") else StringDecoder.decode("")
            }
        )
        showRangeError()
    }

    companion object {
        val companion = DialogFactory(25)
        var unitIdKey: String = StringDecoder.decode("")
    }
}
