/*
 * Drives the form for entering or editing one reading. The typed text is checked against the
 * unit's allowed range, written into the current Measurement and classified. A save then either
 * deletes the entry, raises a duplicate dialog or hands the record to saveRecord. Unit and time
 * settings are loaded once from preferences into plain fields and are only written back through
 * savePreferences. The form binding reads several LiveData under second names, so each such pair
 * shares one instance.
 */
package app.viewmodel

import android.os.Handler
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger as Tracking
import app.ui2.IntentViewModel
import app.bootstrap.IapSetup
import app.chart.MessageDispatcher
import app.entity.Measurement
import app.model2.AppSettings
import app.model2.DialogStyle
import app.model2.ScaledItem
import app.model2.UnitSystem
import app.strings.StringDecoder
import app.binding2.AppContextHolder
import app.binding2.BloodPressureClassifier
import app.binding2.normalizeFloat
import app.binding2.PrefItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TargetRangeViewModel : IntentViewModel() {

    private val unitPreference = PrefItem(
        StringDecoder.decode(""),
        UnitSystem.MG_DL.code,
        0
    )

    private val timePreference = PrefItem(
        StringDecoder.decode(""),
        AppSettings.DEFAULT.value,
        0
    )

    /**
     * The cast throws if the stored preference is not an Int; later changes to this field stay in
     * memory until savePreferences.
     */
    @JvmField
    var unitCode =
        unitPreference.load() as Int

    var timeValue =
        timePreference.load() as Long

    val recordLiveData = MutableLiveData<Boolean>()
    @JvmField
    val currentRecord = MutableLiveData<Measurement>()
    @JvmField
    val expressionData = MutableLiveData<String>()
    @JvmField
    internal val evaluatedValueData = MutableLiveData<ScaledItem>()
    @JvmField
    val valueData = MutableLiveData<UnitSystem>()
    @JvmField
    val checkedMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    // The names the record form's binding reads
    @JvmField
    val valueText = expressionData
    @JvmField
    val unit = valueData
    @JvmField
    internal val classification = evaluatedValueData

    @JvmField
    var changed = false

    // The edited flag and the input check under the names the form's listeners use
    var validated: Boolean
        get() = changed
        set(value) {
            changed = value
        }

    fun validateInput() = inputValid()

    companion object {

        // Writes the cached values back only when they differ from the stored ones
        fun savePreferences(
            viewModel: TargetRangeViewModel
        ) {
            // Each preference is saved only when the cached field no longer equals the stored
            // value, so a call with nothing changed writes nothing.
            if (viewModel.timeValue !=
                viewModel.timePreference.load()
            ) {
                viewModel.timePreference.save(
                    viewModel.timeValue
                )
            }
            if (viewModel.unitCode !=
                viewModel.unitPreference.load()
            ) {
                viewModel.unitPreference.save(
                    viewModel.unitCode
                )
            }
        }
    }

    /**
     * Property initializers and this block run in source order, so unitCode is already loaded
     * here, but handler and the fields below are not yet created; valueData starts as the unit for
     * the stored code.
     */
    init
    {
        recordLiveData.value = false
        valueData.value =
            BloodPressureClassifier.unitFromCode(
                unitCode
            )
    }

    @JvmField
    val lastEvaluation = MutableLiveData<String>()
    @JvmField
    val message = lastEvaluation
    /**
     * Messages posted here are handled on the main thread by MessageDispatcher.
     */
    @JvmField
    val handler = Handler(
        Looper.getMainLooper(),
        MessageDispatcher(
            this,
            8
        )
    )

    /**
     * Filled with the stored readings returned by the duplicate query when a save finds any;
     * cleared before each refill so earlier matches do not pile up.
     */
    val instances = arrayListOf<Measurement>()
    // Time of the reading, shown on the date row
    @JvmField
    val resultEvent = MutableLiveData<Long>()

    @JvmField
    val stateData: MutableLiveData<DialogStyle> =
        MutableLiveData()

    fun onSelectionChanged(
        integer: Int?
    ) {
        // Only an explicit 0 logs the save click; a null, as deleteReadingLambda passes, skips the
        // event but still validates and saves.
        if (integer == 0)
        {
            Tracking.logEvent(
                StringDecoder.decode(""),
                null,
                EventCategory.P_HOME,
                EventAction.CLICK_SAVE
            )
        }

        viewModelScope
            .launch {

                val flag = inputValid()

                // Invalid input stops the save; inputValid has already handled the field and the
                // message.
                if (!flag)
                {
                    return@launch
                }

                // A missing checkbox state counts as checked, so the reading is kept.
                val checked = checkedMutableLiveData
                    .value ?: true

                val measurement =
                    currentRecord.value ?: return@launch

                // Unchecked means delete: DeleteEntryTask runs in its own IO coroutine, and this
                // one returns at once without waiting for it.
                if (!checked) {
                    viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        DeleteEntryTask(
                            measurement,
                            this@TargetRangeViewModel
                        ).run()
                    }

                    return@launch
                }

                val dao =
                    IapSetup.getNetworkComponent().recordStore.dao
                val startTime =
                    measurement.startTime
                StringDecoder.decode("")
                // The query takes one bind argument, filled with the reading's start time below.
                val query = RoomSQLiteQuery.acquire(
                    StringDecoder.decode(""),
                    1
                )
                query.bindLong(1, startTime)
                val database: RoomDatabase =
                    dao.database as RoomDatabase
                database.assertNotSuspendingTransaction()
                val cursor = query(
                    database,
                    query,
                    false,
                    null
                )
                // The cursor and the query are released in finally, even when a column is missing
                // and getColumnIndexOrThrow throws.
                val entries: ArrayList<Measurement>
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val ratioIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val codeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val timeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val secondTimeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    // Sized to the row count; each row becomes a Measurement built from the id,
                    // ratio, code, time and second time columns in that order.
                    entries = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        entries.add(
                            Measurement(
                                cursor.getLong(idIndex),
                                cursor.getFloat(ratioIndex),
                                cursor.getInt(codeIndex),
                                cursor.getLong(timeIndex),
                                cursor.getLong(secondTimeIndex)
                            )
                        )
                    }
                } finally {
                    cursor.close()
                    query.release()
                }

                // Any returned row blocks the save: the rows replace instances and the DUPLICATE
                // dialog style is set; with no rows the reading is saved with flag false.
                if (entries.isNotEmpty())
                {
                    instances.clear()

                    instances.addAll(
                        entries
                    )

                    stateData.value =
                        DialogStyle.DUPLICATE
                }
                else
                {
                    measurement.let {
                        saveRecord(
                            it,
                            false
                        )
                    }
                }
            }
    }

    /**
     * Returns true only when the text parses, a current record exists and the value lies in the
     * shown unit's range: 18 to 630 for MG_DL, 1 to 35 for MMOL_L. Every call sets changed to
     * true. For example, in MG_DL "120" is stored as the ratio with the current unitCode and
     * returns true. By contrast, "700" puts the record's previous ratio back in the field and
     * falls through to the error message.
     */
    fun inputValid(): Boolean {

        val expressionData =
            expressionData
        val currentRecord =
            currentRecord
        val value =
            valueData

        changed = true

        val text =
            expressionData.value

        // A null text skips straight to the error message.
        if (text != null) {
            try {
                val newValue =
                    text.toFloat()

                val exists =
                    currentRecord.value

                if (exists != null) {

                    val inRange =
                        when (value.value) {
                            UnitSystem.MG_DL -> newValue >= 18f && newValue <= 630f
                            UnitSystem.MMOL_L -> newValue >= 1f && newValue <= 35f
                            else -> false
                        }

                    if (inRange) {
                        exists.ratio =
                            newValue

                        exists.code =
                            unitCode

                        currentRecord
                            .value = exists

                        expressionData
                            .value =
                            normalizeFloat(exists.ratio)
                                .toString()

                        // Classification reads the text just normalised, so it matches the stored
                        // ratio.
                        updateClassification()

                        return true
                    } else {
                        expressionData.value =
                            normalizeFloat(exists.ratio)
                                .toString()
                    }
                }
            } catch (ex: Exception) {
                // Non-numeric text, or any exception thrown above, replaces the field with the
                // record's ratio converted from its own unit code to the current unitCode; with no
                // record the conversion starts from code 0 and value 0.
                ex.printStackTrace()
                val sourceUnit =
                    currentRecord
                        .value
                        ?.code ?: 0
                val sourceValue =
                    currentRecord
                        .value
                        ?.ratio ?: 0f
                val target =
                    BloodPressureClassifier.convertReading(
                        sourceUnit,
                        sourceValue,
                        unitCode
                    )

                expressionData.value =
                    normalizeFloat(target)
                        .toString()
            }
        }

        handler.apply {
            // Pending messages are dropped first, so an earlier delayed message cannot fire during
            // the new one; with no unit set, the message stays empty and nothing new is scheduled.
            removeCallbacksAndMessages(null)
            lastEvaluation.value = ""
            val type =
                value.value ?: return@apply
            val resources =
                AppContextHolder.appContext.resources
            val text =
                when (type) {
                    UnitSystem.MMOL_L -> {
                        "${UnitSystem.MMOL_L.range} ${UnitSystem.MMOL_L.label}"
                    }

                    UnitSystem.MG_DL -> {
                        "${UnitSystem.MG_DL.range} ${UnitSystem.MG_DL.label}"
                    }

                    else -> ""
                }

            lastEvaluation.value =
                resources.getString(
                    R.string.msg_value_range_error,
                    text
                )

            // Message 0 reaches MessageDispatcher after 3000 ms.
            sendEmptyMessageDelayed(
                0, 3000
            )
        }
        return false

    }

    fun saveRecord(
        measurement: Measurement,
        flag: Boolean
    ) {
        // Runs on the IO dispatcher; flag is passed to InsertRecordTask unchanged.
        viewModelScope.launch(
            Dispatchers.IO
        )
        {
            InsertRecordTask(
                measurement,
                flag
            )
        }
    }

    fun updateClassification() {
        // Without a current record the classification keeps its old value, and with null text it
        // becomes null. Non-numeric text would make toFloat throw; inputValid only calls this
        // after writing a normalised number into the field.
        val measurement =
            currentRecord.value
                ?: return

        evaluatedValueData.value =
            expressionData
                .value
                ?.toFloat()
                ?.let {
                    BloodPressureClassifier
                        .classify(
                            measurement,
                            it,
                            unitCode
                        )
                }
    }

}
