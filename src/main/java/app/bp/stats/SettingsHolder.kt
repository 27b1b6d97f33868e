package app.bp.stats

import ad.data.AdBinding

class SettingsHolder(@JvmField val store: AdBinding) {
    /** The DAO under the name its callers use. */
    @JvmField val dao = store
    @JvmField val value = store
    @JvmField val adBinding = store

    fun getStore(): AdBinding = store
}
