/*
 * Shows a reorderable list of notes and asks for confirmation before leaving if their order has
 * changed. setupViews creates the adapter, lays the list out in centered wrapping rows, enables
 * drag reordering and starts loading items through the view model. checkUnsavedChanges compares
 * the adapter's current items with the view model's loaded entries, then either finishes the
 * activity or shows confirmDialog. The three confirmation dialogs are built as fields, and each
 * gets a NotesInfoClickHandler made from this activity and a different integer.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.analytics.EventAction
import app.analytics.AnalyticsLogger
import app.analytics.EventCategory
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui2.BindingActivity
import com.ixvelio.bloodpressure.health.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding.ButtonGroupBinding as NotesInfoBinding
import dialog.ColorSet
import dialog.ConfirmDialogFragment
import app.handlers.NotesClickListener
import app.handlers.NotesInfoClickHandler
import kotlinx.coroutines.launch
import app.model2.IconSpec
import app.recycler.ReorderTouchCallback
import app.recycler.SelectableItemAdapter
import app.strings.StringDecoder
import app.ui.BackPressCallback
import app.binding2.AppContextHolder
import app.entity.NoteItem
import app.viewmodel.FetchItemsJob
import app.viewmodel.NotesInfoViewModel

class NotesInfoActivity : BindingActivity<NotesInfoBinding, NotesInfoViewModel>(
    NotesInfoViewModel::class.java,
    R.layout.notes_info_activity,
    11
) {

    /**
     * Stays null until setupViews runs, and checkUnsavedChanges returns without doing anything
     * while it is null.
     */
    var adapter: SelectableItemAdapter? = null

    /**
     * Field initializers run when the activity object is constructed, before setupViews, so
     * AppContextHolder must already be able to return strings at that point.
     */
    val primaryAction = ConfirmDialogFragment.newInstance(
        IconSpec(
            AppContextHolder.getString(R.string.notes_info),
            ColorSet.FIRST.value,
            R.drawable.ic_save,
            AppContextHolder.getString(R.string.yes),
            R.drawable.ic_cancel,
            64,
            AppContextHolder.getString(R.string.do_you_want_to_cancel)
        )
    ).apply {
        helper = NotesInfoClickHandler(this@NotesInfoActivity, 0)
    }

    @JvmField
    val secondaryAction = ConfirmDialogFragment.newInstance(
        IconSpec(
            AppContextHolder.getString(R.string.cancel_add_note),
            ColorSet.SECOND.value,
            0,
            AppContextHolder.getString(R.string.yes),
            0,
            112,
            AppContextHolder.getString(R.string.are_you_sure_you_want_to_cancel_adding_a_new_log)
        )
    ).apply {
        helper = NotesInfoClickHandler(this@NotesInfoActivity, 4)
    }

    /**
     * This is the dialog checkUnsavedChanges shows when the current list differs from the loaded
     * entries.
     */
    val confirmDialog = ConfirmDialogFragment.newInstance(
        IconSpec(
            AppContextHolder.getString(R.string.cancel_add_note),
            ColorSet.SECOND.value,
            0,
            AppContextHolder.getString(R.string.yes),
            0,
            48,
            AppContextHolder.getString(R.string.are_you_sure_you_want_to_cancel_adding_a_new_log)
        )
    ).apply {
        helper = NotesInfoClickHandler(this@NotesInfoActivity, 1)
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 10))

        // The adapter is created before the list is configured below, so list.adapter gets a
        // non-null value.
        adapter = SelectableItemAdapter(11, viewModel).apply {
            itemClickListener = NotesInfoClickHandler(this@NotesInfoActivity, 2)
        }

        binding?.saveButton?.setOnClickListener(NotesClickListener(this, 0))
        binding?.icon?.setOnClickListener(NotesClickListener(this, 1))
        // FlexboxLayoutManager wraps items into rows, and JustifyContent.CENTER centers each row;
        // the ItemTouchHelper attached to the same list handles drag gestures through
        // ReorderTouchCallback.
        binding?.list?.let { list ->
            val lm = FlexboxLayoutManager(list.context).apply {
                justifyContent = JustifyContent.CENTER
            }
            list.layoutManager = lm
            list.adapter = adapter

            val callback = ReorderTouchCallback()
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(list)
        }
        binding?.cancelButton?.setOnClickListener(NotesClickListener(this, 2))
        // viewModelScope is cancelled only when the view model is cleared, so the fetch is not
        // tied to this activity instance.
        viewModel?.let { vm ->
            vm.viewModelScope.launch { FetchItemsJob(vm).run() }
        }
    }

    fun checkUnsavedChanges() {
        AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        val current = adapter?.collectSelectable() ?: return
        val original = viewModel?.entries

        // Without loaded entries there is nothing to compare, so the screen simply closes.
        val unchanged = if (original == null) {
            true
        } else if (original.size == current.size) {
            var same = true
            for (i in original.indices) {
                if ((current[i] as NoteItem).id != (original[i] as NoteItem).id) {
                    same = false
                    break
                }
            }
            same
        } else {
            // A change in size counts as a change even if the shared ids still match.
            false
        }

        if (unchanged) {
            finish()
        } else {
            confirmDialog.show(supportFragmentManager, null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
