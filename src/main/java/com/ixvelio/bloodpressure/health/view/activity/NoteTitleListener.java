/*
 * Takes a title typed into an input dialog for NoteDetailActivity and puts a tag with that title
 * at the front of the view model's tags. A tag that was deleted earlier and has an equal title in
 * removedTags is restored instead of a new one being created. Nothing happens if the view model is
 * null.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import model.NoteTag;

import viewmodel.NoteDetailViewModel;

import ui.InputDialog;

import util.Equality;

import java.util.Iterator;
import java.util.List;

public final class NoteTitleListener implements InputDialog.Listener {
    public final NoteDetailActivity activity;

    public NoteTitleListener(NoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String title) {
        NoteDetailViewModel vm = this.activity.viewModel;
        if (vm != null) {
            Iterator iterator = vm.removedTags.iterator();

            while (iterator.hasNext()) {
                NoteTag item = (NoteTag) iterator.next();
                // Only the first removed tag with an equal title is restored; returning right
                // after the removal means the iterator is never advanced over the changed
                // collection.
                if (Equality.areEqual(item.title, title)) {
                    // bring back a removed tag with the same title instead of creating a new one
                    vm.removedTags.remove(item);
                    List<NoteTag> tags = vm.tags.jTyP5();
                    if (tags != null) {
                        tags.add(0, item);
                        vm.tags.JQPlIC(tags);
                    }
                    return;
                }
            }

            // If no removed tag matches, a new NoteTag is built from the title and inserted at
            // index 0 in the same way.
            NoteTag newItem = new NoteTag(title, 0, false, 0, 25);
            List<NoteTag> tags = vm.tags.jTyP5();
            if (tags != null) {
                tags.add(0, newItem);
                vm.tags.JQPlIC(tags);
            }
        }

    }
}
