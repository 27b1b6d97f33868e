package types

import app.model2.UnitSystem

/** The blood-glucose units under the name SyncGate uses; id is the code the settings store. */
typealias GlucoseUnit = UnitSystem

val UnitSystem.id: Int
    get() = code
