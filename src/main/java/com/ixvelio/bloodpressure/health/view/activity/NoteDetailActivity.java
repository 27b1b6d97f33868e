/*
 * Shows a note's tags in a flex-wrapped list and lets the user delete tags, rearrange them through
 * a drag helper, and save them. Tapping a tag stores it as the view model's selectedTag and opens
 * the delete dialog, whose confirm moves it from vm.tags to vm.removedTags. Saving launches
 * SaveTagsTask on the adapter's current items in the view model's scope. Back navigation goes
 * through handleBack, which compares the adapter's items with originalTags and then either
 * finishes or opens the exit dialog. initViews creates the adapter, and handleBack does nothing
 * until it has run.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import model.NoteTag;

import adapters.NoteTagAdapter;
import adapters.NoteTagTouchCallback;

import databinding.ActivityNoteDetailBinding;

import viewmodel.LoadTagsTask;
import viewmodel.NoteDetailViewModel;
import viewmodel.SaveTagsTask;

import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.LE_2;
import androidx.lifecycle.se_2;
import androidx.recyclerview.widget.AN_2;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;
import analytics.EventSource;
import analytics.EventType;

import base.BaseActivity;
import base.OnItemClickListener;

import com.ixvelio.bloodpressure.health.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import config.DialogConfig;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherPool;

import gesture.GestureDetectorWrapper;

import res.StringResources;

import text.TextFormatter;

import ui.ConfirmDialog;
import ui.DialogType;
import ui.FrameClickListener;
import ui.ImageClickListener;
import ui.LinearClickListener;

import java.util.ArrayList;
import java.util.List;

public final class NoteDetailActivity extends BaseActivity<ActivityNoteDetailBinding, NoteDetailViewModel> {
    /**
     * Set in initViews and null before that; while null, handleBack does nothing and the save
     * confirmations pass null items to SaveTagsTask.
     */
    public NoteTagAdapter adapter;
    /**
     * Built once per activity instance when the fields are initialized, and given its listener in
     * the constructor, so it is ready before initViews can show it.
     */
    public final ConfirmDialog deleteDialog = ConfirmDialog.Companion.newInstance(new DialogConfig(DialogType.DELETE.id, StringResources.get(R.string.gl), StringResources.get(R.string.c4), StringResources.get(R.string.gi), R.drawable.g_, R.drawable.g9, 64));
    public final ConfirmDialog saveDialog = ConfirmDialog.Companion.newInstance(new DialogConfig(DialogType.SAVE.id, StringResources.get(R.string.gw), StringResources.get(R.string.c4), StringResources.get(R.string.cx), 0, 0, 112));
    /**
     * Has the same type id and strings as saveDialog and differs only in the last config argument
     * and in its cancel action, which finishes the activity; handleBack shows it as the choice
     * between saving and leaving.
     */
    public final ConfirmDialog exitDialog = ConfirmDialog.Companion.newInstance(new DialogConfig(DialogType.SAVE.id, StringResources.get(R.string.gw), StringResources.get(R.string.c4), StringResources.get(R.string.cx), 0, 0, 48));

    public NoteDetailActivity() {
        // The layout and view model class go to BaseActivity; viewModel and binding are both
        // checked for null everywhere below.
        super(R.layout.a_, NoteDetailViewModel.class);
        this.deleteDialog.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                // Nothing happens when there is no view model or no tag has been selected.
                NoteDetailViewModel vm = NoteDetailActivity.this.viewModel;
                if (vm != null) {
                    NoteTag selected = vm.selectedTag;
                    if (selected != null) {
                        // The tag is kept in removedTags so NoteTitleListener can restore it if
                        // the same title is entered again.
                        vm.removedTags.add(selected);
                        // The list read from vm.tags is changed in place and written back with
                        // JQPlIC; if the read yields null, the tag is still recorded as removed.
                        List<NoteTag> tags = vm.tags.jTyP5();
                        if (tags != null) {
                            tags.remove(selected);
                            vm.tags.JQPlIC(tags);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        };
        this.saveDialog.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                NoteDetailViewModel vm = NoteDetailActivity.this.viewModel;
                if (vm != null) {
                    NoteTagAdapter currentAdapter = NoteDetailActivity.this.adapter;
                    // A missing adapter gives null items instead of skipping the save.
                    ArrayList items = currentAdapter != null ? currentAdapter.getCurrentItems() : null;
                    // The call only launches SaveTagsTask on DispatcherPool.background in the
                    // scope from se_2.n0rJX0(vm) and returns without waiting for it.
                    CoroutineLauncher.launch(se_2.n0rJX0(vm), DispatcherPool.background, null, new SaveTagsTask(vm, items, null), 2);
                }
            }

            @Override
            public void onCancel() {
            }
        };
        this.exitDialog.listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                NoteDetailViewModel vm = NoteDetailActivity.this.viewModel;
                if (vm != null) {
                    NoteTagAdapter currentAdapter = NoteDetailActivity.this.adapter;
                    ArrayList items = currentAdapter != null ? currentAdapter.getCurrentItems() : null;
                    // Confirming saves exactly as saveDialog does and does not finish the activity
                    // here.
                    CoroutineLauncher.launch(se_2.n0rJX0(vm), DispatcherPool.background, null, new SaveTagsTask(vm, items, null), 2);
                }
            }

            @Override
            public void onCancel() {
                // Cancel leaves without saving the changed tags.
                NoteDetailActivity.this.finish();
            }
        };
    }

    @Override
    public final void initViews() {
        String message = TextFormatter.format("");
        EventLogger.log(null, EventType.DEFAULT, EventSource.DEFAULT, message);
        // Back navigation is routed to handleBack through this callback, registered with this
        // activity as owner, so the unsaved-change check runs before the activity closes.
        this.sQwX5Sb.n0rJX0(this, new LE_2(true) {
            @Override
            public void n0rJX0() {
                NoteDetailActivity.this.handleBack();
            }
        });
        NoteTagAdapter noteAdapter = new NoteTagAdapter(this.viewModel);
        // The delete dialog opens on every item click, even when the data is not a NoteTag; in
        // that case selectedTag keeps its earlier value.
        noteAdapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                if (data instanceof NoteTag) {
                    NoteDetailViewModel vm = NoteDetailActivity.this.viewModel;
                    if (vm != null) {
                        vm.selectedTag = (NoteTag) data;
                    }
                }

                NoteDetailActivity.this.deleteDialog.show(NoteDetailActivity.this.AN(), null);
            }
        };
        // Stored before the RecyclerView setup below, which attaches this same adapter.
        this.adapter = noteAdapter;

        ActivityNoteDetailBinding currentBinding = this.binding;
        View imageView = currentBinding != null ? currentBinding.imageView : null;
        if (imageView != null) {
            imageView.setOnClickListener(new ImageClickListener(this, 1));
        }

        currentBinding = this.binding;
        View frameLayout = currentBinding != null ? currentBinding.frameLayout : null;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new FrameClickListener(this, 1));
        }

        currentBinding = this.binding;
        RecyclerView recyclerView = currentBinding != null ? currentBinding.recyclerView : null;
        if (recyclerView != null) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(recyclerView.getContext());
            // switch the layout mode to 2 and relayout only when it changes
            if (layoutManager.getJustifyContent() != 2) {
                layoutManager.setJustifyContent(2);
            }
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is attached after the layout manager has been set.
            recyclerView.setAdapter(this.adapter);
            // attach the drag helper to the list, detaching it from any earlier list first
            AN_2 touchHelper = new AN_2(new NoteTagTouchCallback());
            // If the helper is already bound to this same list, the whole attach block is skipped.
            RecyclerView previous = touchHelper.xTIf;
            if (previous != recyclerView) {
                if (previous != null) {
                    // Detaching undoes the attach steps below: it unregisters from the old list,
                    // drops its item touch listener (clearing Mv if that listener is current) and
                    // leaves the cpW40Pv list.
                    previous.ResF(touchHelper);
                    RecyclerView attached = touchHelper.xTIf;
                    RecyclerView.AN_2 itemTouchListener = touchHelper.sQwX5Sb;
                    attached.ErBQ2.remove(itemTouchListener);
                    if (attached.Mv == itemTouchListener) {
                        attached.Mv = null;
                    }
                    ArrayList attachListeners = touchHelper.xTIf.cpW40Pv;
                    if (attachListeners != null) {
                        attachListeners.remove(touchHelper);
                    }
                    // Pending entries in dkU have their B9pAPLS cancelled and their view holders
                    // passed to AN_2.jTyP5_2.n0rJX0, then dkU is emptied.
                    int remaining = touchHelper.dkU.size();
                    while (--remaining >= 0) {
                        AN_2.SqWg_2 animation = (AN_2.SqWg_2) touchHelper.dkU.get(0);
                        animation.B9pAPLS.cancel();
                        RecyclerView.VtpOP2d_2 viewHolder = animation.D7138N;
                        AN_2.jTyP5_2.n0rJX0(viewHolder);
                    }
                    touchHelper.dkU.clear();
                    touchHelper.ns = null;
                    // State tied to the old list is released so none of it carries over: the
                    // velocity tracker is recycled, and the gesture listener is set to false and
                    // dropped.
                    VelocityTracker velocityTracker = touchHelper.eV;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        touchHelper.eV = null;
                    }
                    AN_2.D7138N_2 gestureListener = touchHelper.jTNwrW;
                    if (gestureListener != null) {
                        gestureListener.EGl3Fcf = false;
                        touchHelper.jTNwrW = null;
                    }
                    if (touchHelper.nT56U2D != null) {
                        touchHelper.nT56U2D = null;
                    }
                }
                touchHelper.xTIf = recyclerView;
                Resources resources = recyclerView.getResources();
                // The two dimension resources and the scaled touch slop are read again on each
                // attach because they come from the new list's resources and context.
                touchHelper.SqWg = resources.getDimension(R.dimen.et);
                touchHelper.B9pAPLS = resources.getDimension(R.dimen.es);
                touchHelper.AN = ViewConfiguration.get(touchHelper.xTIf.getContext()).getScaledTouchSlop();
                // Registration uses three hooks on the list: B9pAPLS, the ErBQ2 listener list and
                // the cpW40Pv list, which is created on first use; the detach branch above removes
                // the helper from the same three.
                touchHelper.xTIf.B9pAPLS(touchHelper);
                RecyclerView target = touchHelper.xTIf;
                RecyclerView.AN_2 itemTouchListener = touchHelper.sQwX5Sb;
                target.ErBQ2.add(itemTouchListener);
                RecyclerView listenerOwner = touchHelper.xTIf;
                if (listenerOwner.cpW40Pv == null) {
                    listenerOwner.cpW40Pv = new ArrayList<>();
                }
                listenerOwner.cpW40Pv.add(touchHelper);
                // A new D7138N_2 gesture listener and GestureDetectorWrapper are built for the new
                // list's context, replacing the ones cleared on detach.
                touchHelper.jTNwrW = touchHelper.new D7138N_2();
                touchHelper.nT56U2D = new GestureDetectorWrapper(touchHelper.xTIf.getContext(), touchHelper.jTNwrW);
            }
        }

        currentBinding = this.binding;
        View linearLayout = currentBinding != null ? currentBinding.linearLayout : null;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new LinearClickListener(this, 1));
        }

        NoteDetailViewModel vm = this.viewModel;
        if (vm != null) {
            // Tags load last, after the adapter is attached, in the scope from se_2.n0rJX0(vm)
            // with no dispatcher given.
            CoroutineLauncher.launch(se_2.n0rJX0(vm), null, null, new LoadTagsTask(vm, null), 3);
        }

    }

    /**
     * Decides whether leaving needs confirmation. Example: originalTags ids [3, 5] against adapter
     * ids [5, 3] have equal size but differ at index 0, so the exit dialog opens; [3, 5] against
     * [3] differ in size and also open it; identical ids finish at once.
     */
    public final void handleBack() {
        String message = TextFormatter.format("");
        EventLogger.log(null, EventType.DEFAULT, EventSource.DEFAULT, message);
        NoteTagAdapter currentAdapter = this.adapter;
        // With no adapter the method returns without finishing, so back does nothing before
        // initViews has run.
        if (currentAdapter != null) {
            ArrayList adapterData = currentAdapter.getCurrentItems();
            NoteDetailViewModel vm = this.viewModel;
            // With no view model or no originalTags the tags count as unchanged, and the activity
            // finishes.
            boolean isNotUpdate = true;
            if (vm != null) {
                List<NoteTag> originData = vm.originalTags;
                // the tags count as changed when their number or order differs from the loaded ones
                if (originData != null) {
                    if (originData.size() != adapterData.size()) {
                        isNotUpdate = false;
                    } else {
                        for (int i = 0, size = originData.size(); i < size; ++i) {
                            // Only ids are compared, so changes to other fields of a tag that
                            // keeps its id and position go unnoticed.
                            if (((NoteTag) adapterData.get(i)).id != originData.get(i).id) {
                                isNotUpdate = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (!isNotUpdate) {
                // Returning here keeps the activity open; the exit dialog's buttons then choose
                // between saving and finishing.
                this.exitDialog.show(this.AN(), null);
                return;
            }

            this.finish();
        }

    }
}
