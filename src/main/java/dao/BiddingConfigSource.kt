package dao

/** The bidding configuration: its switches say whether bidding runs and whether in parallel. */
interface BiddingConfigSource {
    fun getBiddingConfig(): BiddingConfig?

    class BiddingConfig(private val switches: Switches?) {
        fun getSwitches(): Switches? = switches
    }

    /** 1 turns a switch on. */
    class Switches(val enabled: Int, val parallel: Int)
}
