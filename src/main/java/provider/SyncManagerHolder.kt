package provider

import app.strings.StringDecoder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import sync.DefaultRecordsParser

/**
 * Keeps the stored default records in step with remote config: sync() saves the records that
 * remote config gives now (fetched, or its defaults).
 */
class SyncManagerHolder {

    fun sync() {
        DefaultRecordsParser.parse(FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode("")))
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SyncManagerHolder() }

        @JvmStatic
        fun getInstance(): SyncManagerHolder = holder
    }
}
