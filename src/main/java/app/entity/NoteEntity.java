/*
 * A Room table row for a note, holding its text, pinned and archived flags and creation time under
 * a generated id.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public final class NoteEntity implements Serializable {
    /**
     * On insert, Room treats an id of 0 as unset and assigns a new one.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public String text;
    public boolean pinned;
    public long createdAt;
    public boolean archived;

    public NoteEntity(long id, String text, boolean pinned, long createdAt, boolean archived) {
        this.id = id;
        this.text = text;
        this.pinned = pinned;
        this.createdAt = createdAt;
        this.archived = archived;
    }
}
