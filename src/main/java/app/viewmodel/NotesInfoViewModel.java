/*
 * Holds the notes info screen's state in public fields: entries, a chosen NoteItem, a history list
 * and a result LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.entity.NoteItem;
import app.ui2.IntentViewModel;

public final class NotesInfoViewModel extends IntentViewModel {
    public List entries;
    public NoteItem category;
    public final ArrayList history = new ArrayList();
    public final MutableLiveData resultLiveData = new MutableLiveData();
}
