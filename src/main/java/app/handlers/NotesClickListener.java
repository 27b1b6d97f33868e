/*
 * Dispatches clicks on the notes screen by an action index. Action 0 logs an event and shows the
 * secondary dialog held by the activity, and action 1 asks the activity to check for unsaved
 * changes. Any other value opens a tag editor prefilled with the texts of the current note items,
 * which reports back through NotesInfoClickHandler with index 3 on the same activity.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventAction;
import app.analytics.EventCategory;
import analytics.Tracking;
import app.dialog.TagEditDialog;
import app.entity.NoteItem;
import app.strings.StringDecoder;
import app.viewmodel.NotesInfoViewModel;

import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotesClickListener implements View.OnClickListener {
    public final int action;
    public final NotesInfoActivity activity;

    public NotesClickListener(NotesInfoActivity notesInfoActivity, int i) {
        this.action = i;
        this.activity = notesInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotesInfoActivity notesInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = NotesInfoActivity.DEFAULT_INDEX;
                Tracking.INSTANCE.getClass();
                Tracking.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                // Reuses the dialog instance held by the activity, shown here without the isAdded
                // check that the default branch uses.
                notesInfoActivity.secondaryAction.show(notesInfoActivity.getSupportFragmentManager(), (String) null);
                return;
            case 1:
                int i2 = NotesInfoActivity.DEFAULT_INDEX;
                notesInfoActivity.checkUnsavedChanges();
                return;
            default:
                int i3 = NotesInfoActivity.DEFAULT_INDEX;
                Tracking.INSTANCE.getClass();
                Tracking.logEvent2(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT);
                TagEditDialog.companion.getClass();
                String[] strArr = null;
                NotesInfoViewModel viewModel = (NotesInfoViewModel) notesInfoActivity.viewModel;
                if (viewModel != null) {
                    ArrayList arrayList = new ArrayList();
                    // Collects getText() of each NoteItem in list order. A null list gives an
                    // empty array, while a null view model puts a null array in the bundle.
                    List list = (List) viewModel.resultLiveData.getValue();
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((NoteItem) it.next()).getText());
                        }
                    }
                    // Passing a zero-length array lets toArray allocate one of exactly the right
                    // size; for example, three notes yield a three-element array.
                    strArr = (String[]) arrayList.toArray(new String[0]);
                }
                TagEditDialog tagEditDialog = new TagEditDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArray(StringDecoder.decode(""), strArr);
                tagEditDialog.setArguments(bundle);
                tagEditDialog.setListener(new NotesInfoClickHandler(notesInfoActivity, 3));
                try {
                    // Skips showing if the dialog is already added, and swallows any exception
                    // from show after printing it.
                    if (tagEditDialog.isAdded()) {
                        tagEditDialog = null;
                    }
                    if (tagEditDialog != null) {
                        tagEditDialog.show(notesInfoActivity.getSupportFragmentManager(), (String) null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
