package app.viewmodel

import androidx.room.util.DBUtil
import androidx.room.util.CursorUtil
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger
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
import app.util.FloatUtils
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

    private var measureUnit =
        unitPreference.load()

    private var timeValue =
        timePreference.load()

    val recordLiveData = MutableLiveData<Boolean>()
    val currentRecord = MutableLiveData<Measurement>()
    val expressionData = MutableLiveData<String>()
    val evaluatedValueData = MutableLiveData<ScaledItem>()
    val valueData = MutableLiveData<UnitSystem>()
    val checkedMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    var bindingValidated = false

    companion object {

        // Writes the cached values back only when they differ from the stored ones
        fun savePreferences(
            viewModel: TargetRangeViewModel
        ) {
            if (viewModel.timeValue !=
                viewModel.timePreference.load()
            ) {
                viewModel.timePreference.save(
                    viewModel.timeValue
                )
            }
            if (viewModel.measureUnit !=
                viewModel.unitPreference.load()
            ) {
                viewModel.unitPreference.save(
                    viewModel.measureUnit
                )
            }
        }
    }

    init
    {
        recordLiveData.value = false
        valueData.value =
            BloodPressureClassifier.unitFromCode(
                measureUnit
            )
    }

    val lastEvaluation = MutableLiveData<String>()
    private val handler = Handler(
        Looper.getMainLooper(),
        MessageDispatcher(
            this,
            8
        )
    )

    val instances = arrayListOf<Measurement>()
    val resultLiveData: MutableLiveData<Any> =
        MutableLiveData()

    val stateData: MutableLiveData<DialogStyle> =
        MutableLiveData()

    fun onSelectionChanged(
        integer: Int?
    ) {
        if (integer == 0)
        {
            AnalyticsLogger.logEvent2(
                StringDecoder.decode(""),
                null,
                EventCategory.P_HOME,
                EventAction.CLICK_SAVE
            )
        }

        viewModelScope
            .launch {

                val flag = inputValid()

                if (!flag)
                {
                    return@launch
                }

                val checked = checkedMutableLiveData
                    .value ?: true

                val measurement =
                    currentRecord.value ?: return@launch

                if (!checked) {
                    viewModelScope.launch(
                        Dispatchers.IO
                    ) {
                        DeleteEntryTask(
                            measurement,
                            this@TargetRangeViewModel
                        )
                    }

                    return@launch
                }

                val dao =
                    IapSetup.getNetworkComponent().recordStore.dao
                val startTime =
                    measurement.startTime
                StringDecoder.decode("")
                val query = RoomSQLiteQuery.acquire(
                    StringDecoder.decode(""),
                    1
                )
                query.bindLong(1, startTime)
                val database: RoomDatabase =
                    dao.database
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(
                    database,
                    query,
                    false,
                    null
                )
                val entries: ArrayList<Measurement>
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                    val secondTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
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

    fun inputValid(): Boolean {

        val expressionData =
            expressionData
        val currentRecord =
            currentRecord
        val value =
            valueData

        bindingValidated = true

        val text =
            expressionData.value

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
                            measureUnit

                        currentRecord
                            .value = exists

                        expressionData
                            .value =
                            FloatUtils
                                .normalizeFloat(exists.ratio)
                                .toString()

                        updateClassification()

                        return true
                    } else {
                        expressionData.value =
                            FloatUtils
                                .normalizeFloat(exists.ratio)
                                .toString()
                    }
                }
            } catch (ex: Exception) {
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
                        measureUnit
                    )

                expressionData.value =
                    FloatUtils
                        .normalizeFloat(target)
                        .toString()
            }
        }

        handler.apply {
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
                }

            lastEvaluation.value =
                resources.getString(
                    R.string.msg_value_range_error,
                    text
                )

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
        viewModelScope.launch(
            Dispatchers.IO
        )
        {
            InsertRecordTask(
                flag,
                this@TargetRangeViewModel,
                measurement
            )
        }
    }

    fun updateClassification() {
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
                            measureUnit
                        )
                }
    }

}
