package app.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

// A tag that readings can carry. checked, selected and index are screen state, not stored.
@Entity
public final class NoteItem implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public String text;
    public int sortOrder;
    public boolean pinned;
    public int priority;
    @Ignore
    public boolean checked;
    @Ignore
    public boolean selected;
    @Ignore
    public int index;

    public NoteItem(long id, String text, int sortOrder, boolean pinned, int priority) {
        this.id = id;
        this.text = text;
        this.sortOrder = sortOrder;
        this.pinned = pinned;
        this.priority = priority;
    }

    public final String getText() {
        return this.text;
    }

    /** The tag's label, as the reading's tag chips show it. */
    public final String getLabel() {
        return this.text;
    }
}
