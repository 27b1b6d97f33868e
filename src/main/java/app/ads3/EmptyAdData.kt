package app.ads3

/** The ad data when nothing is cached and no AdMob fill arrived. */
class EmptyAdData private constructor() : AdData() {
    companion object {
        @JvmField
        val instance = EmptyAdData()
    }
}
