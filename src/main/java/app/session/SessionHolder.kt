package app.session

import app.binding.BiddingBridge
import app.binding.CheckedItem
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase

/**
 * The ad database and one bridge per DAO, filled by AppInitializer.initialize. The callers reach
 * the same bridge under several names (xDao, xRef, xBridge).
 */
class SessionHolder {
    @JvmField
    var database: SmartDatabase? = null

    @JvmField
    var conversionDao: BiddingBridge? = null

    @JvmField
    var cmsDao: BiddingBridge? = null

    @JvmField
    var platformDao: BiddingBridge? = null

    @JvmField
    var configDao: BiddingBridge? = null

    @JvmField
    var winBiddingDao: BiddingBridge? = null

    @JvmField
    var biddingDataDao: BiddingBridge? = null

    @JvmField
    var biddingRuleDao: BiddingBridge? = null

    @JvmField
    var logEventDao: BiddingBridge? = null

    @JvmField
    var adDataDao: BiddingBridge? = null

    @JvmField
    var settingsDao: BiddingBridge? = null

    /** The config DAO as AccountInfo reads it (its target), set beside [configDao]. */
    @JvmField
    var item: CheckedItem<*>? = null

    val conversionRef get() = conversionDao
    val conversionBridge get() = conversionDao
    val cmsBridge get() = cmsDao
    val platformRef get() = platformDao
    val configRef get() = configDao
    val configBridge get() = configDao
    val winBiddingRef get() = winBiddingDao
    val biddingDataRef get() = biddingDataDao
    val biddingRuleRef get() = biddingRuleDao
    val ruleBridge get() = biddingRuleDao
    val logEventRef get() = logEventDao
    val adDataRef get() = adDataDao
    val adDataBridge get() = adDataDao
    val smartAdRef get() = settingsDao
    val bridge get() = settingsDao

    /** The win records: [WinRecords.provider] reads the winning record, [WinRecords.dao] queries and deletes win events. */
    val checkedItem: WinRecords?
        get() {
            val provider = logEventDao ?: return null
            val dao = winBiddingDao ?: return null
            return WinRecords(provider, dao)
        }

    class WinRecords(@JvmField val provider: BiddingBridge, @JvmField val dao: Any)

    companion object {
        /** The one holder, built by ComponentFactory(26) on first use. */
        @JvmField
        val instance: Lazy<SessionHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            app.bootstrap.ComponentFactory(26).invoke() as SessionHolder
        }

        @JvmField
        val lazyInstance: Lazy<SessionHolder> = instance

        @JvmField
        val holder: Lazy<SessionHolder> = instance

        @JvmField
        val instanceLazy: Lazy<SessionHolder> = instance

        @JvmField
        val sessionLazy: Lazy<SessionHolder> = instance

        @JvmStatic
        fun getInstance(): SessionHolder = instance.value
    }
}
