/*
 * Decides whether an ad may show from a show count and stored launch records, and records launches
 * and hidden states for later checks. Writes go through the Main-bound scope but switch to IO and
 * return before finishing. isEligible suspends on IO reads from LaunchRecords. The launch methods
 * hand work to SessionCoordinator's own scope, and the static forms take a ConfigSync instance to
 * forward to. The companion also parses a settings JSON into a single stored row inside a Room
 * transaction, and binds a native ad card into a container.
 */
package app.chart

import ad.data.RuleSyncBinding
import mirevel.RewardedPlacement
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import app.ad.model.AdViewHolder
import app.ad.model.NamedValue
import app.binding.CardItemBinding
import app.binding2.AppContextHolder
import app.binding2.FeatureFlags
import app.bootstrap.ServiceFactory
import app.coroutine.SessionCoordinator
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.entity.AlarmEntity
import app.model.Settings2
import app.ui2.BindingActivity
import app.callback.ActivityCallback
import app.callbacks.ResultCallback as LifecycleCallback
import listeners.ActionRequest as LoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locator.ServiceLocator
import org.json.JSONObject
import app.strings.StringDecoder

/**
 * All public members return at once except loadOnIo and isEligible, which suspend the caller until
 * their IO work is done.
 */
class ConfigSync {
    val tag = StringDecoder.decode("")
    /**
     * Used by handleAction and updateAsync, which both launch on IO so their database calls stay
     * off the main thread.
     */
    val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.Dispatchers.Main,
    )

    /**
     * Suspends while checkEvent runs with this instance and onIo on the IO dispatcher, and returns
     * whatever checkEvent returns.
     */
    suspend fun loadOnIo(
        onIo: String,
    ) = withContext(kotlinx.coroutines.Dispatchers.IO) {
        checkEvent(this@ConfigSync, onIo)
    }

    fun handleAction(
        onAction: String,
    ) {
        // Only the three names compared here record a launch; any other action string does
        // nothing.
        if (
            onAction == StringDecoder.decode("") ||
            onAction == StringDecoder.decode("") ||
            onAction == StringDecoder.decode("")
        ) {
            // Fire-and-forget: handleAction returns before recordLaunch runs, so a record is not
            // guaranteed to exist once it returns.
            scope.launch(Dispatchers.IO) {
                LaunchRecords.instance.recordLaunch(onAction)
            }
        }
    }

    /** [handleAction] under the name the interstitial callbacks call when the ad of key is dismissed. */
    fun removeKey(key: String) = handleAction(key)

    fun updateAsync(
        updateAsync: String,
        updateAsInner: Boolean,
    ) {
        // Like handleAction, this is not awaited, so an isEligible call made right after may read
        // records from before this update.
        scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            LaunchRecords.instance.updateHidden(updateAsync, updateAsInner)
        }
    }

    // Decides from the show count and the stored records whether the ad may be shown.
    suspend fun isEligible(
        target: String,
        count: Int,
        n: Boolean,
        startAfter: Int, interval: Int,
    ) = when {
        // Branches are tried top to bottom; a count of 0 skips every lookup and returns n as
        // given.
        count == 0 -> {
            if (n) {
                val summary = StringDecoder.decode("")
                true
            } else {
                val summary = StringDecoder.decode("")
                false
            }
        }

        // The first count past startAfter always allows without reading records, e.g. startAfter =
        // 2 gives true at count 3.
        count == startAfter + 1 -> {
            val summary = StringDecoder.decode("")
            val detail = StringDecoder.decode("")
            true
        }

        // Reached only for counts above startAfter + 1, since equality was taken by the branch
        // above.
        count >= startAfter + 1 -> {
            // interval + 1 is the cycle length: with interval = 3, counts 4, 8 and 12 give
            // remainder 0 and allow at once, while count 5 gives 1 and count 6 gives 2. An
            // interval of -1 makes this throw ArithmeticException.
            val remainder = count % (interval + 1)
            if (remainder == 0) {
                val summary = StringDecoder.decode("")
                true
            } else {
                // Any target other than the two compared here is looked up by its own name as the
                // type. Those two are looked up under a fixed category and mapped type. remainder
                // is passed along in both cases.
                val all = if (
                    target != StringDecoder.decode("") &&
                    target != StringDecoder.decode("")
                ) {
                    val repository = LaunchRecords.instance
                    // withContext makes isEligible wait for the query, unlike the fire-and-forget
                    // writers above.
                    withContext(kotlinx.coroutines.Dispatchers.IO) {
                        repository.findRecentByType(target, remainder)
                    }
                } else {
                    val repository = LaunchRecords.instance
                    val mappedType = StringDecoder.decode("")
                    val category = StringDecoder.decode("")
                    withContext(kotlinx.coroutines.Dispatchers.IO) {
                        repository.findRecent(category, mappedType, remainder)
                    }
                }
                // A hidden ad among the recent records blocks showing.
                if (all.any { it.haveAdHide }) {
                    val statsTag = tag
                    val summary = StringDecoder.decode("")
                    false
                } else {
                    val statsTag = tag
                    val summary = StringDecoder.decode("")
                    true
                }
            }
        }

        else -> {
            // Covers counts 1 to startAfter and any negative count, and decides from the single
            // latest record. The two targets get the mapped category and type, as in the branch
            // above, while any other target is looked up with a null category and itself as type.
            val stats = if (
                target == StringDecoder.decode("") ||
                target == StringDecoder.decode("")
            ) {
                val repository = LaunchRecords.instance
                val mappedType = StringDecoder.decode("")
                val category = StringDecoder.decode("")
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    repository.findLatest(category, mappedType)
                }
            } else {
                val repository = LaunchRecords.instance
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    repository.findLatest(null, target)
                }
            }
            // Here a missing record refuses, while the recent-records branch allows when nothing
            // is found.
            if (stats == null) {
                val statsTag = tag
                val summary = StringDecoder.decode("")
                false
            } else {
                // The only way to true is a latest record that has launched and whose haveAdHide
                // is not true.
                when (stats.haveLaunched) {
                    false -> {
                        val statsTag = tag
                        val summary = StringDecoder.decode("")
                        false
                    }

                    true -> {
                        when (stats.haveAdHide) {
                            true -> {
                                val statsTag = tag
                                val summary = StringDecoder.decode("")
                                false
                            }

                            else -> {
                                val statsTag = tag
                                val summary =
                                    StringDecoder.decode("")
                                true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The show runs in the coordinator's scope, not in scope. false goes as showInActivity's first
     * argument.
     */
    fun launchInActivity(
        activity: FragmentActivity,
        type: String,
        callback: ActivityCallback,
    ) {
        val coordinator = SessionCoordinator.instance
        coordinator.scope.launch {
            coordinator.showInActivity(false, callback, type, activity)
        }
    }

    /**
     * Same pattern as launchInActivity, but the coordinator loads with the callback instead of
     * showing.
     */
    fun launchWithCallback(
        activity: FragmentActivity,
        type: String,
        callback: LoadCallback,
    ) {
        val coordinator = SessionCoordinator.instance
        coordinator.scope.launch {
            coordinator.loadWithCallback(callback, type, activity)
        }
    }

    /** Shows the banner of type in the activity while lifecycle is active (the instance form its callers use). */
    fun launchWithLifecycle(
        activity: BindingActivity<*, *>,
        type: String,
        callback: LifecycleCallback,
        lifecycle: Lifecycle,
    ) = Companion.launchWithLifecycle(activity, type, callback, lifecycle)

    /** [launchWithLifecycle] under the name the BMI record screen calls. */
    fun attachWhenLaunched(
        activity: BindingActivity<*, *>,
        type: String,
        callback: LifecycleCallback,
        lifecycle: Lifecycle,
    ) = launchWithLifecycle(activity, type, callback, lifecycle)

    /** Binds the loaded native ad into container (the name its callers use for [bind]). */
    fun bindLayout(
        placement: RewardedPlacement,
        container: ViewGroup,
    ) = bind(placement, container)

    /**
     * Static members; the launch forms here take the ConfigSync to forward to as cacheComponent.
     */
    companion object {
        /** Binds the loaded native ad into container (the name its callers use for [bind]). */
        fun bindLayout(
            placement: RewardedPlacement,
            container: ViewGroup,
        ) = bind(placement, container)

        /** [ConfigSync.launchInActivity] on the given instance, under the name the welcome screen calls. */
        fun launchInterstitialInActivity(
            cacheComponent: ConfigSync,
            activity: FragmentActivity,
            where: String,
            listener: ActivityCallback,
        ) = cacheComponent.launchInActivity(activity, where, listener)

        /** [ConfigSync.launchInActivity] on the given instance (the static form its callers use). */
        @JvmStatic
        fun launchInActivity(
            cacheComponent: ConfigSync,
            activity: FragmentActivity,
            where: String,
            listener: ActivityCallback,
        ) = cacheComponent.launchInActivity(activity, where, listener)

        /** [ConfigSync.launchWithCallback] on the given instance (the static form its callers use). */
        @JvmStatic
        fun launchWithCallback(
            cacheComponent: ConfigSync,
            activity: FragmentActivity,
            where: String,
            listener: LoadCallback,
        ) = cacheComponent.launchWithCallback(activity, where, listener)

        // Runs its database work on the calling thread and blocks until the transaction ends.
        // Malformed JSON makes the JSONObject constructor throw JSONException before anything is
        // written.
        fun saveSettings(json: String?) {
            // A null or empty string returns before any parsing or database access.
            val str = json.takeIf { !it.isNullOrEmpty() } ?: return
            StringDecoder.decode("")
            val root = JSONObject(str)

            // optJSONObject gives null when the key is missing or not an object, and primary is
            // then stored as null. Missing fields fall back to 0 for optInt, false for optBoolean
            // and an empty string for optString.
            val primary = root
                .optJSONObject(
                    StringDecoder.decode(""),
                )
                ?.let {
                    Settings2(
                        weight = it.optInt(
                            StringDecoder.decode(""),
                        ),
                        italic = it.optBoolean(StringDecoder.decode("")),
                        startIndex = it.optInt(StringDecoder.decode("")),
                        endIndex = it.optInt(StringDecoder.decode("")),
                        underlined = it.optBoolean(StringDecoder.decode("")),
                        spacing = it.optInt(StringDecoder.decode("")),
                        offset = it.optInt(StringDecoder.decode("")),
                        depth = it.optInt(StringDecoder.decode("")),
                        visible = it.optBoolean(
                            StringDecoder.decode(""),
                        ),
                        family = it.optString(StringDecoder.decode("")),
                        bold = it.optBoolean(StringDecoder.decode("")),
                        strikethrough = it.optBoolean(StringDecoder.decode("")),
                        enabled = it.optBoolean(StringDecoder.decode("")),
                        level = it.optInt(StringDecoder.decode("")),
                        flags = it.optInt(StringDecoder.decode("")),
                    )
                }

            // backup is mapped field by field exactly like primary from a second key, so any
            // change to the Settings2 mapping must be made in both blocks.
            val backup = root
                .optJSONObject(
                    StringDecoder.decode(""),
                )
                ?.let {
                    Settings2(
                        weight = it.optInt(
                            StringDecoder.decode(""),
                        ),
                        italic = it.optBoolean(StringDecoder.decode("")),
                        startIndex = it.optInt(StringDecoder.decode("")),
                        endIndex = it.optInt(StringDecoder.decode("")),
                        underlined = it.optBoolean(StringDecoder.decode("")),
                        spacing = it.optInt(StringDecoder.decode("")),
                        offset = it.optInt(StringDecoder.decode("")),
                        depth = it.optInt(StringDecoder.decode("")),
                        visible = it.optBoolean(
                            StringDecoder.decode(""),
                        ),
                        family = it.optString(StringDecoder.decode("")),
                        bold = it.optBoolean(StringDecoder.decode("")),
                        strikethrough = it.optBoolean(StringDecoder.decode("")),
                        enabled = it.optBoolean(StringDecoder.decode("")),
                        level = it.optInt(StringDecoder.decode("")),
                        flags = it.optInt(StringDecoder.decode("")),
                    )
                }

            // These casts expect the settings store's dao to be a RuleSyncBinding whose target is
            // a RoomDatabase; anything else throws ClassCastException before any write.
            val healthFactory = ServiceLocator.instance.settingsStore.dao as RuleSyncBinding
            // One row is kept: with none stored a new entity is inserted, otherwise the loaded one
            // is overwritten in place.
            val existing = healthFactory.loadHealthSummary()
            val db: RoomDatabase = healthFactory.target as RoomDatabase
            when (existing) {
                null -> {
                    // The new entity gets 0L as its first argument and both settings, either of
                    // which may be null.
                    val entity = AlarmEntity(0L, primary, backup)
                    // assertNotSuspendingTransaction throws when called inside a suspending
                    // transaction. endTransaction in finally always closes the transaction, and if
                    // insert throws, setTransactionSuccessful is skipped and the insert rolls
                    // back.
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        (healthFactory.helper as MultiEntityInsertAdapter).insert(entity)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }

                else -> {
                    // Both halves are replaced even with null, so JSON lacking one key clears that
                    // half of the stored row.
                    existing.primarySettings = primary
                    existing.secondarySettings = backup
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        (healthFactory.handler as MultiEntityDeleteUpdateAdapter).handle(existing)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        }

        // Inflates the card with no parent and without attaching. container reaches the placement
        // only as holder.root.
        fun bind(
            placement: RewardedPlacement,
            container: ViewGroup,
        ) {
            val inflater = LayoutInflater.from(AppContextHolder.context)
            val binding = DataBindingUtil.inflate<CardItemBinding>(
                inflater,
                2131559056,
                null,
                false,
                DataBindingUtil.getDefaultComponent(),
            )
            // With the feature flag off, the icon, card color and button background are replaced;
            // with it on, the layout's own values stay.
            if (!FeatureFlags.isFeatureEnabled()) {
                binding.iconImage.setImageResource(2131231460)
                val color = AppContextHolder.getColor(2131099800)
                binding.cardView.setCardBackgroundColor(color)
                binding.actionButton.setBackgroundResource(2131231824)
            }
            val view = binding.root
            // holder maps binding views to the placement's slots; title takes valueText and
            // subtitle takes titleText.
            val holder = AdViewHolder()
            holder.container = view
            holder.root = container
            holder.icon = binding.iconImage
            holder.frame = binding.leftContainer
            holder.title = binding.valueText
            holder.subtitle = binding.titleText
            holder.footer = binding.rightContainer
            holder.actionButton = binding.actionButton
            try {
                // canShow decides using the filled holder. The shown flag is set before load, so a
                // placement already shown through bind is not loaded again. When canShow is false,
                // the failure goes to notifyFailure as a code and message pair.
                if (placement.canShow(holder)) {
                    if (!placement.shown) {
                        placement.shown = true
                        placement.load()
                    }
                } else {
                    val code = StringDecoder.decode("")
                    val message = StringDecoder.decode("")
                    placement.notifyFailure(NamedValue(code, message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The instance launchWithLifecycle forwards here. It returns at once while the coordinator
        // shows the ad with lifecycle in its own scope.
        fun launchWithLifecycle(
            activity: BindingActivity<*, *>,
            type: String,
            callback: LifecycleCallback,
            lifecycle: Lifecycle,
        ) {
            val coordinator = SessionCoordinator.instance
            coordinator.scope.launch {
                coordinator.showWithLifecycle(callback, type, activity, lifecycle)
            }
        }

        // Built once on first access by the ServiceFactory(2) initializer. SYNCHRONIZED makes
        // concurrent first readers share that single value.
        val lazyHolder = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ServiceFactory(2),
        )

        // Separate from the instance tag, which isEligible reads; this one is reachable without an
        // instance.
        val tag = StringDecoder.decode("")
    }
}
