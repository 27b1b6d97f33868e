/*
 * Binds a settings screen's views to a RecordOwner view model through Android data binding. Four
 * LiveData sources (adSlotKey, cacheEntry, saveStatus, marquee) feed the title texts, a color
 * slider, three wheel selectors, the visibility of an icon and a status text, and a subtitle with
 * a side drawable. A source change sets a bit in mDirtyFlags through onFieldChange and schedules a
 * rebind. executeBindings then snapshots and clears the bits, re-reads only the sources whose
 * masks match, and writes the views. Clicks come back through onPositionSelected, and the two
 * included child bindings are kept in step throughout.
 */
package app.binding

import app.strings.StringDecoder as StringCodec
import app.strings.StringDecoder
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import com.ixvelio.bloodpressure.health.common.tools.ColorSliderView
import com.ixvelio.bloodpressure.health.common.tools.MarqueeTextView
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.PositionCallback
import app.listener.PositionClickListener
import app.model2.AdSlotKey
import app.model2.CacheEntry
import app.model2.SaveStatus
import app.binding2.AppContextHolder
import app.viewmodel.RecordOwner
import app.viewmodel.SaveRecordTask

/**
 * Receives the view array built by mapBindings. Slots 0–13 hold tagged views, 14 and 15 hold the
 * included child bindings, and 16–31 hold views found through viewIdToIndex.
 */
class WheelSettingsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : WheelPickerBinding(
    component,
    view,
    os[13] as AppCompatButton,
    os[0] as ConstraintLayout,
    os[16] as CardView,
    os[30] as CardView,
    os[15] as ToggleItemBinding,
    os[2] as AppCompatImageView,
    os[29] as LinearLayout,
    os[14] as BaseFiveTextBinding,
    os[9] as AppCompatTextView,
    os[11] as AppCompatTextView,
    os[1] as AppCompatTextView,
    os[7] as MarqueeTextView,
    os[8] as AppCompatTextView,
    os[10] as ColorSliderView,
    os[31] as View,
    os[5] as Wheel3DView,
    os[6] as Wheel3DView,
    os[4] as Wheel3DView,
),
    PositionCallback {

    /**
     * Builds the 32-slot view array from the inflated root, using the include table and the
     * id-to-slot map from the companion object.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            32,
            INCLUDED_LAYOUTS,
            viewIdToIndex,
        ),
    )

    // Field declarations
    var mDirtyFlags = -1L
    val defaultStatusText: MarqueeTextView
    /**
     * Reports id 1 for the icon view. The ids 1 and 2 match the branches of onPositionSelected.
     */
    val firstClickListener: PositionClickListener
    val secondClickListener: PositionClickListener

    init {
        // Clearing the tags that mapBindings used to locate views leaves the views' tag slots free
        // after binding.
        this.confirmButton.setTag(null)
        this.panel.setTag(null)
        // Registers the child binding so it is treated as part of this binding.
        this.setContainedBinding(this.headerBinding)
        this.iconView.setTag(null)
        this.defaultStatusText = os[12] as MarqueeTextView
        this.defaultStatusText.setTag(null)
        val os3 = os[3] as ConstraintLayout
        os3.setTag(null)
        this.setContainedBinding(this.footerBinding)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.valueText.setTag(null)
        this.marqueeText.setTag(null)
        this.labelText.setTag(null)
        this.colorSlider.setTag(null)
        this.hourWheel.setTag(null)
        this.minuteWheel.setTag(null)
        this.secondWheel.setTag(null)
        // Associates this binding with the root view.
        setRootTag(view)
        firstClickListener = PositionClickListener(this, 1)
        secondClickListener = PositionClickListener(this, 2)
        // Sets bit 0x80 and requests a rebind, so the first pass binds every block, including the
        // click listeners.
        invalidateAll()
    }

    /**
     * Local field 0 marks bit 0x1. Only fieldId 0, a change of the whole value, counts; any other
     * id returns false and nothing is marked.
     */
    fun onChangeTitle(fieldType: Int): Boolean {
        when (fieldType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun onChangeValue(fieldType: Int): Boolean {
        when (fieldType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Handles local field 1, which executeBindings registers for adSlotKey. Its bit 0x2 lies
     * inside mask 0xc2, so a change rebinds the title texts and the slider.
     */
    fun onChangeStatus(fieldType: Int): Boolean {
        when (fieldType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun onChangeUnit(fieldType: Int): Boolean {
        when (fieldType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Handles local field 4, which is registered for saveStatus. Its bit 0x10 lies inside mask
     * 0xd0, which drives defaultStatusText visibility.
     */
    fun onChangeVisibility(fieldType: Int): Boolean {
        when (fieldType) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear happen under the same lock the setters use. A change that arrives
        // during this pass sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var status: Int? = null
        var titleLabelOwnerPosition: Int = 0
        var titleLabel: String? = null
        var titleRegion: String? = null
        var titleSource: String? = null
        var cacheEntrySize: Int = 0
        var cacheEntryGroup: Int = 0
        var cacheEntryLimit: Int = 0
        var cacheEntryEnabled: Boolean = false
        var cacheEntryName: String? = null
        var saveStatusEqImpl: Boolean = false
        var videoVisibilityEqImpl: Int = 0
        var marquee: String? = null
        var visibility: Int = 0

        val viewModel = viewModel
        // Every mask below includes 0x40 and 0x80, so a new view model or invalidateAll re-reads
        // all four sources. For example, a lone cacheEntry change (0x4) passes 0xf6 and 0xc4 but
        // skips the 0xc2, 0xd0 and 0xe0 blocks.
        if ((dirtyFlags and 0xf6L) != 0L) {

            if ((dirtyFlags and 0xc2L) != 0L) {

                val viewModelAdSlotKeyGetValue = viewModel?.adSlotKey
                // Re-registers local field 1 on the current LiveData, so a replaced view model
                // moves the observation to its new source.
                updateLiveDataRegistration(1, viewModelAdSlotKeyGetValue)
                var titleLabelOwner1 =
                        if (viewModelAdSlotKeyGetValue == null) null else viewModelAdSlotKeyGetValue.getValue() as AdSlotKey?

                if (titleLabelOwner1 != null) {
                    titleLabel = titleLabelOwner1.label
                    titleRegion = titleLabelOwner1.region
                    titleSource = titleLabelOwner1.source
                    // Slider index for the owner; the first two entries are swapped
                    titleLabelOwnerPosition = when (titleLabelOwner1.owner.ordinal) {
                        0 -> 1
                        1 -> 0
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            if ((dirtyFlags and 0xc4L) != 0L) {

                val viewModelCacheEntryGetValue = viewModel?.cacheEntry
                updateLiveDataRegistration(2, viewModelCacheEntryGetValue)
                // With a null view model or a null value, the defaults stay in place: wheels at 0,
                // enabled false, so the icon is shown and the value text is set to null.
                val cacheEntry =
                    if (viewModelCacheEntryGetValue == null) null else viewModelCacheEntryGetValue.getValue() as CacheEntry?

                if (cacheEntry != null) {
                    cacheEntrySize = cacheEntry.size
                    cacheEntryGroup = cacheEntry.group
                    cacheEntryLimit = cacheEntry.limit
                    cacheEntryEnabled = cacheEntry.enabled
                    cacheEntryName = cacheEntry.name
                }
                if ((dirtyFlags and 0xc4L) != 0L) {
                    if (cacheEntryEnabled) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }

                // The icon view is hidden while the cache entry is enabled and shown otherwise.
                videoVisibilityEqImpl = if (cacheEntryEnabled) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {

                val viewModelSaveStatusGetValue = viewModel?.saveStatus
                updateLiveDataRegistration(4, viewModelSaveStatusGetValue)
                // A null view model leaves status null; safeUnbox turns that into 0 before it is
                // compared with SaveStatus.Default.code.
                status = viewModelSaveStatusGetValue?.value

                saveStatusEqImpl = ViewDataBinding.safeUnbox(status) == SaveStatus.Default.code
                if ((dirtyFlags and 0xd0L) != 0L) {
                    if (saveStatusEqImpl) {
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }

                // defaultStatusText is shown only while the save status equals the Default code.
                visibility = if (saveStatusEqImpl) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if ((dirtyFlags and 0xe0L) != 0L) {

                val viewModelMarqueeGetValue = viewModel?.marquee
                updateLiveDataRegistration(5, viewModelMarqueeGetValue)
                marquee = viewModelMarqueeGetValue?.value

            }
        }
        // Only invalidateAll sets 0x80, so the listeners are attached on the first full pass and
        // are not re-attached on later source changes.
        if ((dirtyFlags and 0x80L) != 0L) {

            this.confirmButton.setOnClickListener(secondClickListener)

            this.iconView.setOnClickListener(firstClickListener)
        }
        // The three wheels take size, limit and group from the cache entry in that order.
        if ((dirtyFlags and 0xc4L) != 0L) {

            this.iconView.setVisibility(videoVisibilityEqImpl)
            TextViewBindingAdapter.setText(this.valueText, cacheEntryName)
            this.hourWheel.setSelectValue(cacheEntrySize)

            this.minuteWheel.setSelectValue(cacheEntryLimit)

            this.secondWheel.setSelectValue(cacheEntryGroup)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {

            this.defaultStatusText.setVisibility(visibility)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {

            TextViewBindingAdapter.setText(this.titleText, titleRegion)
            TextViewBindingAdapter.setText(this.marqueeText, titleLabel)
            TextViewBindingAdapter.setText(this.labelText, titleSource)

            // invalidate forces the slider to redraw after currentIndex is assigned directly.
            this.colorSlider.currentIndex = titleLabelOwnerPosition
            this.colorSlider.invalidate()
        }
        if ((dirtyFlags and 0xe0L) != 0L) {

            subtitleText.setText(marquee)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the minimum
            // size first; with empty bounds the drawable would not be drawn.
            val drawable = ContextCompat.getDrawable(subtitleText.context, 2131231732)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // The drawable goes on the left when the marquee text equals the given resource
                // string, and on the right for any other text, including null.
                if (marquee == AppContextHolder.getString(2131886550)) {
                    subtitleText.setCompoundDrawables(drawable, null, null, null)
                } else {
                    subtitleText.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
        // Child bindings run after this binding's own views are written.
        ViewDataBinding.executeBindingsOn(footerBinding)
        ViewDataBinding.executeBindingsOn(headerBinding)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 11 is accepted. It replaces viewModel and marks 0x40, so the next pass
        // re-reads and re-registers every source. Other ids return false to report that they were
        // not handled.
        if (11 == variableId) {
            this.viewModel = variable as RecordOwner?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Pending work counts in this binding or in either child binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x80 alone is enough because every mask in executeBindings
            // contains it.
            mDirtyFlags = 0x80L
        }
        footerBinding.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Id 1 logs an event and posts the Saved code to saveStatus. postValue can be called from any
     * thread, and the change flows back through field 4 to update defaultStatusText. Id 2 logs one
     * of two events depending on cacheEntry.enabled, then starts SaveRecordTask on the IO
     * dispatcher. The task starts even when cacheEntry has no value, which means no event is
     * logged. Because it runs in viewModelScope, it is cancelled when the view model is cleared.
     */
    override fun onPositionSelected(sourceId: Int) {
        if (sourceId == 1) {
            viewModel?.let {
                AnalyticsLogger.logEvent(
                    StringCodec.decode(""),
                    null,
                    EventCategory.DEFAULT,
                    EventAction.DEFAULT,
                )
                it.saveStatus.postValue(SaveStatus.Saved.code)
            }
        } else if (sourceId == 2) {
            viewModel?.let {
                it.cacheEntry.value?.let {
                    if (it.enabled) {
                        AnalyticsLogger.logEvent(
                            StringCodec.decode(""),
                            null,
                            EventCategory.DEFAULT,
                            EventAction.DEFAULT,
                        )

                    } else {
                        AnalyticsLogger.logEvent(
                            StringCodec.decode(""),
                            null,
                            EventCategory.DEFAULT,
                            EventAction.DEFAULT,
                        )
                    }
                }
                it.viewModelScope.launch(Dispatchers.IO, block = SaveRecordTask(it))
            }
        }
    }

    /**
     * Routes a LiveData change to the handler for its registration slot. Field 5 (marquee) is
     * handled inline with bit 0x20, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTitle(fieldId)
            }
            1 -> {
                return onChangeStatus(fieldId)
            }
            2 -> {
                return onChangeValue(fieldId)
            }
            3 -> {
                return onChangeUnit(fieldId)
            }
            4 -> {
                return onChangeVisibility(fieldId)
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Forwarding the owner lets the child bindings observe their LiveData under the same lifecycle
     * as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerBinding.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized to the 32 slots of the view array.
         */
        private val INCLUDED_LAYOUTS: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(32)
        val viewIdToIndex: SparseIntArray

        init {
            // The view at slot 0 includes a layout whose binding fills slot 15, and the view at
            // slot 3 includes one that fills slot 14.
            INCLUDED_LAYOUTS.setIncludes(0, arrayOf(StringCodec.decode("")), intArrayOf(15), intArrayOf(2131558847))
            INCLUDED_LAYOUTS.setIncludes(3, arrayOf(StringCodec.decode("")), intArrayOf(14), intArrayOf(2131558884))

            // Maps view ids without binding tags to slots 16–31 of the view array; slot 29 becomes
            // the LinearLayout and 31 the plain View passed to the parent constructor.
            viewIdToIndex = SparseIntArray()

            viewIdToIndex.put(2131362558, 16)

            viewIdToIndex.put(2131363548, 17)
            viewIdToIndex.put(2131362557, 18)
            viewIdToIndex.put(2131363613, 19)
            viewIdToIndex.put(2131363614, 20)
            viewIdToIndex.put(2131363560, 21)
            viewIdToIndex.put(2131363561, 22)
            viewIdToIndex.put(2131363600, 23)
            viewIdToIndex.put(2131363601, 24)
            viewIdToIndex.put(2131362885, 25)
            viewIdToIndex.put(2131362882, 26)
            viewIdToIndex.put(2131362884, 27)
            viewIdToIndex.put(2131362560, 28)
            viewIdToIndex.put(2131362981, 29)
            viewIdToIndex.put(2131362559, 30)
            viewIdToIndex.put(2131363663, 31)
        }
    }

}
