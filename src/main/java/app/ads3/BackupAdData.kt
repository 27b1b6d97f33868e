/*
 * Wraps a single BasePlacement as AdData, with value equality from the data class.
 */
package app.ads3

import mirevel.BasePlacement

data class BackupAdData(
    @JvmField val backupAd: BasePlacement
) : AdData()
