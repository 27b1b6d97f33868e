/*
 * Binds a settings screen to a ProfileViewModel: an icon view, a content layout and ten included
 * tile bindings. Dirty bits in mDirtyFlags are set by invalidateAll, setVariable and the LiveData
 * change callbacks that arrive through onFieldChange, and executeBindings uses them to decide
 * which views to rewrite. A full rebind gives every tile its click listener, icon and title, while
 * the view model's LiveData drive the icon and content visibility and the subtitle of tile10. Each
 * tile's listener carries a numeric id that comes back to onPositionSelected. That method opens an
 * activity, sends a share intent, raises a toggle event or starts a rating coroutine, and does
 * nothing while no view model is set.
 */
package app.binding

import app.binding.BaseLinearBinding as CardInfoBinding
import app.listener.Listeners
import app.binding2.AppContextHolder
import app.strings.StringDecoder
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger as Tracking
import app.listener.PositionClickListener
import app.ui2.IntentViewModel
import app.viewmodel.ProfileViewModel
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.view.activity.AboutActivity
import com.ixvelio.bloodpressure.health.view.activity.AlarmActivity
import com.ixvelio.bloodpressure.health.view.activity.DisclaimersActivity
import com.ixvelio.bloodpressure.health.view.activity.FeedbackAct
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity
import com.ixvelio.bloodpressure.health.view.activity.UnitSettingsActivity
import kotlinx.coroutines.launch
import app.extras.Extras
import app.binding2.Adapters

/**
 * The primary constructor is private, so instances come through the secondary constructor, which
 * fills the bindings array from mapBindings. In that array, index 0 is the root ConstraintLayout,
 * 1 the icon view, 2 the tile container, 3 the content layout, 4 to 13 the included tiles, and 14
 * and 15 the views listed in sViewsWithIds. The order in which the tile indices are handed to the
 * superclass decides which include becomes which tile property there, so it must not be reordered
 * casually.
 */
class SettingsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TileGridBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[13] as CardInfoBinding,
    bindings[9] as CardInfoBinding,
    bindings[6] as CardInfoBinding,
    bindings[12] as CardInfoBinding,
    bindings[4] as CardInfoBinding,
    bindings[7] as CardInfoBinding,
    bindings[10] as CardInfoBinding,
    bindings[5] as CardInfoBinding,
    bindings[11] as CardInfoBinding,
    bindings[8] as CardInfoBinding
), Listeners.PositionCallback {

    companion object {
        /**
         * Sized 16 to match the view count passed to mapBindings, so every index from 0 to 15 has
         * a slot.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(16)
        private val sViewsWithIds: SparseIntArray

        init {
            // The ten tile layouts are registered as includes under view index 2 and land at
            // bindings indices 4 to 13. All ten entries use the same layout id, so every tile is
            // an instance of one layout and differs only in what executeBindings sets on it.
            sIncludes.setIncludes(
                2,
                arrayOf(
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode(""),
                    Extras.StringDecoder.decode("")
                ),
                intArrayOf(4, 5, 6, 7, 8, 9, 10, 11, 12, 13),
                intArrayOf(
                    2131559060, 2131559060, 2131559060, 2131559060, 2131559060,
                    2131559060, 2131559060, 2131559060, 2131559060, 2131559060
                )
            )
            // These views carry ids but take no binding expressions; mapBindings stores them at
            // indices 14 and 15 so they are still found in the layout.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbarIv, 14)
            sViewsWithIds.put(R.id.nsvContent, 15)
        }
    }

    // Bit 0x2000 marks a new view model, 0x4000 a full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Bound from index 3; its visibility follows the view model's contentVisible LiveData.
     */
    @JvmField
    val contentLayout: LinearLayout

    /**
     * Each listener passes this binding and a distinct id, so a click on any tile ends in
     * onPositionSelected with that id; the ids 1 to 10 must stay in step with the branches there.
     */
    @JvmField
    val shareClickListener: Listeners.PositionClickListener

    @JvmField
    val targetRangeClickListener: Listeners.PositionClickListener

    @JvmField
    val feedbackClickListener: Listeners.PositionClickListener

    @JvmField
    val unitSettingsClickListener: Listeners.PositionClickListener

    @JvmField
    val alarmClickListener: Listeners.PositionClickListener

    @JvmField
    val aboutClickListener: Listeners.PositionClickListener

    @JvmField
    val disclaimersClickListener: Listeners.PositionClickListener

    @JvmField
    val languageClickListener: Listeners.PositionClickListener

    @JvmField
    val toggleClickListener: Listeners.PositionClickListener

    @JvmField
    val rateClickListener: Listeners.PositionClickListener

    /**
     * Passes 16, sIncludes and sViewsWithIds to mapBindings, which walks the inflated view tree
     * and returns the array that the private constructor indexes.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing the tags removes the markers that data binding leaves on bound views, and
     * setContainedBinding routes each tile's rebind requests through this binding.
     */
    init {
        this.iconView.setTag(null)
        setContainedBinding(this.tile1)
        setContainedBinding(this.tile2)
        setContainedBinding(this.tile3)
        setContainedBinding(this.tile4)
        setContainedBinding(this.tile5)
        setContainedBinding(this.tile6)
        setContainedBinding(this.tile7)
        setContainedBinding(this.tile8)
        setContainedBinding(this.tile9)
        setContainedBinding(this.tile10)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        // contentLayout is kept as a field because executeBindings changes its visibility; the
        // root and the tile container at index 2 are used only here.
        this.contentLayout = bindings[3] as LinearLayout
        this.contentLayout.setTag(null)
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root)
        // Listeners are created once here and reused on every full rebind, so they are never
        // reallocated when the view model changes.
        this.shareClickListener = Listeners.PositionClickListener(this, 8)
        this.targetRangeClickListener = Listeners.PositionClickListener(this, 4)
        this.feedbackClickListener = Listeners.PositionClickListener(this, 9)
        this.unitSettingsClickListener = Listeners.PositionClickListener(this, 5)
        this.alarmClickListener = Listeners.PositionClickListener(this, 2)
        this.aboutClickListener = Listeners.PositionClickListener(this, 10)
        this.disclaimersClickListener = Listeners.PositionClickListener(this, 6)
        this.languageClickListener = Listeners.PositionClickListener(this, 1)
        this.toggleClickListener = Listeners.PositionClickListener(this, 7)
        this.rateClickListener = Listeners.PositionClickListener(this, 3)
        // mDirtyFlags starts at -1, with every bit set; this call replaces it with only the
        // full-rebind bit and schedules the first pass.
        invalidateAll()
    }

    /**
     * Asks for a complete redraw of this binding and of all ten tiles before one rebind is
     * requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, so any earlier partial bits are dropped;
            // the full-rebind bit already covers every mask in executeBindings.
            mDirtyFlags = 0x4000L
        }
        tile5.invalidateAll()
        tile8.invalidateAll()
        tile3.invalidateAll()
        tile6.invalidateAll()
        tile10.invalidateAll()
        tile2.invalidateAll()
        tile7.invalidateAll()
        tile9.invalidateAll()
        tile4.invalidateAll()
        tile1.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if any tile still has pending
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The checks stop at the first tile that reports pending work, so the order of the tiles
        // affects only how many are asked.
        if (tile5.hasPendingBindings()) {
            return true
        }
        if (tile8.hasPendingBindings()) {
            return true
        }
        if (tile3.hasPendingBindings()) {
            return true
        }
        if (tile6.hasPendingBindings()) {
            return true
        }
        if (tile10.hasPendingBindings()) {
            return true
        }
        if (tile2.hasPendingBindings()) {
            return true
        }
        if (tile7.hasPendingBindings()) {
            return true
        }
        if (tile9.hasPendingBindings()) {
            return true
        }
        if (tile4.hasPendingBindings()) {
            return true
        }
        if (tile1.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 11, the view model, is accepted; any other id returns false so the caller
     * knows this binding did not take it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (11 == variableId) {
            this.viewModel = variable as ProfileViewModel?
            synchronized(this) {
                // Setting the view-model bit makes every mask in executeBindings match, so all
                // three LiveData are read again from the new model and re-registered.
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
            // executeBindings to apply the new model.
            notifyPropertyChanged(11)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passes the same owner to every tile so their LiveData observers live and stop with the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tile5.setLifecycleOwner(lifecycleOwner)
        tile8.setLifecycleOwner(lifecycleOwner)
        tile3.setLifecycleOwner(lifecycleOwner)
        tile6.setLifecycleOwner(lifecycleOwner)
        tile10.setLifecycleOwner(lifecycleOwner)
        tile2.setLifecycleOwner(lifecycleOwner)
        tile7.setLifecycleOwner(lifecycleOwner)
        tile9.setLifecycleOwner(lifecycleOwner)
        tile4.setLifecycleOwner(lifecycleOwner)
        tile1.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Called when an observed field changes, with localFieldId being the slot it was registered
     * under. Slots 2, 11 and 12 are the unitText, iconVisible and contentVisible LiveData
     * registered in executeBindings. An unknown slot returns false, which requests no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTileFlag0(fieldId)
            1 -> return onChangeTileFlag1(fieldId)
            2 -> return onChangeViewModelUnitText(fieldId)
            3 -> return onChangeTileFlag3(fieldId)
            4 -> return onChangeTileFlag4(fieldId)
            5 -> return onChangeTileFlag5(fieldId)
            6 -> return onChangeTileFlag6(fieldId)
            7 -> return onChangeTileFlag7(fieldId)
            8 -> return onChangeTileFlag8(fieldId)
            9 -> return onChangeTileFlag9(fieldId)
            10 -> return onChangeTileFlag10(fieldId)
            11 -> return onChangeViewModelIconVisible(fieldId)
            12 -> return onChangeViewModelContentVisible(fieldId)
        }
        return false
    }

    /**
     * Each of these handlers sets one bit only when fieldId is 0 and returns true so a rebind is
     * requested. Bits 0x1, 0x2 and 0x8 to 0x400 appear in none of the masks in executeBindings;
     * until the next pass clears them, they only make hasPendingBindings report true.
     */
    fun onChangeTileFlag0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 belongs to the 0x7804 and 0x6004 masks, so a unitText change refreshes only tile10's
     * subtitle.
     */
    fun onChangeViewModelUnitText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag4(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag5(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag6(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag7(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag8(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag9(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    fun onChangeTileFlag10(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800 belongs to the 0x7804 and 0x6800 masks, so an iconVisible change refreshes only
     * the icon view's visibility.
     */
    fun onChangeViewModelIconVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 belongs to the 0x7804 and 0x7000 masks, so a contentVisible change refreshes only
     * the content layout's visibility.
     */
    private fun onChangeViewModelContentVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Reads the dirty bits, computes values from the view model, applies only the views whose mask
     * matched, and then runs each tile's own bindings in the same pass.
     */
    public override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val iconVisibility: Int
        val unitText: String?
        val contentVisibility: Int

        // 0x7804 joins the full-rebind, view-model, content, icon and unitText bits; when none is
        // set, all three values stay at their defaults and are never applied, because every later
        // mask is a subset of this one.
        if ((dirtyFlags and 0x7804L) != 0L) {
            // Example: after only an iconVisible change the flags are 0x800, so this test fails
            // and unitText stays null, but the subtitle test further down also fails, and tile10
            // keeps its old subtitle.
            if ((dirtyFlags and 0x6004L) != 0L) {
                val unitTextData = viewModel?.unitText
                // Re-registering slot 2 moves the observer to the current model's LiveData; with a
                // null model the slot gets null, so nothing in it is observed.
                updateLiveDataRegistration(2, unitTextData)
                unitText = unitTextData?.value
            } else {
                unitText = null
            }
            // 0x6800 is the full-rebind, view-model and iconVisible bits, the same mask that later
            // decides whether the icon view is touched.
            val iconFlags = dirtyFlags and 0x6800L
            if (iconFlags != 0L) {
                val iconVisibleData = viewModel?.iconVisible
                updateLiveDataRegistration(11, iconVisibleData)
                // safeUnbox turns a null value, whether the model is missing or the LiveData is
                // unset, into false, so the icon ends up GONE.
                val iconVisible = ViewDataBinding.safeUnbox(iconVisibleData?.value)
                if (iconFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (iconVisible) 0x10000L else 0x8000L)
                }
                iconVisibility = if (iconVisible) View.VISIBLE else View.GONE
            } else {
                iconVisibility = 0
            }
            // The content layout follows the same rule with slot 12 and mask 0x7000: a null or
            // false contentVisible hides it with GONE.
            val contentFlags = dirtyFlags and 0x7000L
            if (contentFlags != 0L) {
                val contentVisibleData = viewModel?.contentVisible
                updateLiveDataRegistration(12, contentVisibleData)
                val contentVisible = ViewDataBinding.safeUnbox(contentVisibleData?.value)
                if (contentFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (contentVisible) 0x40000L else 0x20000L)
                }
                contentVisibility = if (contentVisible) View.VISIBLE else View.GONE
            } else {
                contentVisibility = 0
            }
        } else {
            contentVisibility = 0
            iconVisibility = 0
            unitText = null
        }
        // The visibility is applied only when its mask matched, so the placeholder 0 from the
        // skipped branches never reaches the view.
        if ((dirtyFlags and 0x6800L) != 0L) {
            this.iconView.setVisibility(iconVisibility)
        }
        // Listeners, icons and titles depend on nothing in the view model, so they are set only on
        // a full rebind and not when setVariable swaps the model.
        if ((dirtyFlags and 0x4000L) != 0L) {
            // The tile-to-action pairing is: tile1 About, tile2 Disclaimers, tile3 rate, tile4
            // Feedback, tile5 Language, tile6 Target range, tile7 toggle, tile8 Alarm, tile9
            // share, tile10 Unit settings.
            this.tile1.getRoot().setOnClickListener(this.aboutClickListener)
            this.tile1.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231810))
            this.tile1.setTitle(root.resources.getString(2131886827))
            this.tile2.getRoot().setOnClickListener(this.disclaimersClickListener)
            this.tile2.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231811))
            this.tile2.setTitle(root.resources.getString(2131886888))
            this.tile3.getRoot().setOnClickListener(this.rateClickListener)
            this.tile3.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231812))
            this.tile3.setTitle(root.resources.getString(2131886831))
            this.tile4.getRoot().setOnClickListener(this.feedbackClickListener)
            this.tile4.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231813))
            this.tile4.setTitle(root.resources.getString(2131886832))
            this.tile5.getRoot().setOnClickListener(this.languageClickListener)
            this.tile5.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231814))
            this.tile5.setTitle(root.resources.getString(2131886833))
            this.tile6.getRoot().setOnClickListener(this.targetRangeClickListener)
            this.tile6.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231816))
            this.tile6.setTitle(root.resources.getString(2131886836))
            this.tile7.getRoot().setOnClickListener(this.toggleClickListener)
            this.tile7.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231817))
            this.tile7.setTitle(root.resources.getString(2131886834))
            this.tile8.getRoot().setOnClickListener(this.alarmClickListener)
            this.tile8.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231818))
            this.tile8.setTitle(root.resources.getString(2131886830))
            this.tile9.getRoot().setOnClickListener(this.shareClickListener)
            this.tile9.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231819))
            this.tile9.setTitle(root.resources.getString(2131886835))
            this.tile10.getRoot().setOnClickListener(this.unitSettingsClickListener)
            this.tile10.setStartIcon(AppCompatResources.getDrawable(root.context, 2131231820))
            this.tile10.setTitle(root.resources.getString(2131886837))
        }
        // tile10 is the only tile with a data-driven subtitle; with no model or an unset value it
        // gets null.
        if ((dirtyFlags and 0x6004L) != 0L) {
            this.tile10.setSubtitle(unitText)
        }
        if ((dirtyFlags and 0x7000L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility)
        }
        // The tiles are bound after this binding's own values, so a tile's pass sees the title,
        // icon and subtitle just set on it.
        ViewDataBinding.executeBindingsOn(tile5)
        ViewDataBinding.executeBindingsOn(tile8)
        ViewDataBinding.executeBindingsOn(tile3)
        ViewDataBinding.executeBindingsOn(tile6)
        ViewDataBinding.executeBindingsOn(tile10)
        ViewDataBinding.executeBindingsOn(tile2)
        ViewDataBinding.executeBindingsOn(tile7)
        ViewDataBinding.executeBindingsOn(tile9)
        ViewDataBinding.executeBindingsOn(tile4)
        ViewDataBinding.executeBindingsOn(tile1)
    }

    // Click dispatch for the tiles; sourceId is the id given to each PositionClickListener.
    override fun onPositionSelected(sourceId: Int) {
        // Every branch reads viewModel once and does nothing while it is null; an id outside 1 to
        // 10 falls through to the empty else branch.
        when (sourceId) {
            // Share builds an implicit intent and starts it from the context held by
            // AppContextHolder, not from an activity.
            8 -> {
                if (this.viewModel != null) {
                    val shareText = Extras.StringDecoder.decode("")
                    try {
                        val context = Adapters.AppContextHolder.getContext()
                        val shareIntent = Intent(Extras.StringDecoder.decode(""))
                        // The new-task flag is needed because the context may not be an activity,
                        // and clear-task clears any task that the target activity would join.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        shareIntent.setType(Extras.StringDecoder.decode(""))
                        shareIntent.putExtra(Extras.StringDecoder.decode(""), "")
                        shareIntent.putExtra(Extras.StringDecoder.decode(""), shareText)
                        // Any exception from startActivity is caught and printed, for example
                        // ActivityNotFoundException when no app handles the intent, so a failed
                        // share leaves the screen as it was.
                        context.startActivity(shareIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Target range, unit settings and rate log an analytics event before acting; the other
            // branches log nothing.
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    Tracking.logEvent(Extras.StringDecoder.decode(""), null, EventCategory, EventAction)
                    // The activity is launched through the view model; the trailing argument is 5
                    // here and for the other screens, but 4 for the alarm screen.
                    IntentViewModel.startActivityDefault(viewModel, null, TargetRangeActivity::class.java, 5)
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    Tracking.logEvent(Extras.StringDecoder.decode(""), null, EventCategory, EventAction)
                    IntentViewModel.startActivityDefault(viewModel, null, UnitSettingsActivity::class.java, 5)
                }
            }
            // The alarm screen is the only one that receives a prepared Intent, carrying an extra
            // with the integer 0; the other branches pass null.
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val intent = Intent()
                    intent.putExtra(Extras.StringDecoder.decode(""), 0)
                    IntentViewModel.startActivityDefault(viewModel, intent, AlarmActivity::class.java, 4)
                }
            }
            10 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    IntentViewModel.startActivityDefault(viewModel, null, AboutActivity::class.java, 5)
                }
            }
            6 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    IntentViewModel.startActivityDefault(viewModel, null, DisclaimersActivity::class.java, 5)
                }
            }
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    IntentViewModel.startActivityDefault(viewModel, null, LanguageSettingsActivity::class.java, 5)
                }
            }
            9 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    IntentViewModel.startActivityDefault(viewModel, null, FeedbackAct::class.java, 5)
                }
            }
            7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // This only sets the LiveData to true; whatever observes toggleEvent performs
                    // the toggle. The assignment runs on the main thread because it comes from a
                    // click.
                    viewModel.toggleEvent.value = true
                }
            }
            // rate() runs in a coroutine launched in viewModelScope, so the work is tied to the
            // view model's lifetime rather than to this binding or its views.
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    Tracking.logEvent(Extras.StringDecoder.decode(""), null, EventCategory, EventAction)
                    viewModel.viewModelScope.launch {
                        viewModel.rate()
                    }
                }
            }
            else -> {
            }
        }
    }
}
