package locator

import app.db.migrations.HealthDataStore
import favorites.FavoritesStore
import favorites.HistoryStore

/**
 * The components the dispatchers and the settings sync reach by name: the health data store,
 * and the core, UI, ad, favourites and history components, each built once.
 */
object ServiceLocator {
    /** The health database and the repositories around its DAOs. */
    @JvmStatic
    val instance: HealthDataStore
        get() = HealthDataStore.instance

    private val core by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoreComponent() }
    private val ui by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UiComponent() }
    private val ads by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdsComponent() }
    private val favoritesStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FavoritesStore() }
    private val historyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HistoryStore() }

    @JvmStatic
    fun core(): CoreComponent = core

    @JvmStatic
    fun ui(): UiComponent = ui

    @JvmStatic
    fun ads(): AdsComponent = ads

    @JvmStatic
    fun favorites(): FavoritesStore = favoritesStore

    @JvmStatic
    fun history(): HistoryStore = historyStore
}
