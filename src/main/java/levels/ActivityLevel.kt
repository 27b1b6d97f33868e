package levels

import bmi.BmiLevelInfo

/** The body-mass-index levels under the name SyncGate's activity check uses. */
typealias ActivityLevel = BmiLevelInfo
