package settings

import app.binding2.PrefItem
import app.model2.UnitSystem
import app.strings.StringDecoder

/**
 * The stored unit system (a UnitSystem code) new readings start in: the preference the unit
 * settings screen (WelcomeViewModel.settings) writes.
 */
class UnitPreference private constructor() {
    private val preference = PrefItem(StringDecoder.decode(""), UnitSystem.DEFAULT.code, 0)

    val value: Int
        get() = (preference.load() as Number).toInt()

    companion object {
        @JvmField
        val instance = UnitPreference()
    }
}
