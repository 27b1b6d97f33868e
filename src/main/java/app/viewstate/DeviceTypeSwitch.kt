package app.viewstate

import app.devicetype.DeviceTypes

/** Per device type (by ordinal): 1 when the device has no screen of its own (a TV box). */
object DeviceTypeSwitch {
    @JvmField
    val mapping: IntArray = IntArray(DeviceTypes.values().size).also {
        it[DeviceTypes.CTV.ordinal] = 1
    }
}
