package app.model;

/** The last embedded column of {@link app.entity.AdSettings2}. */
public final class Sticker {
    public final int id;

    /** The same number under the name the notification taps read: 1 turns the alarm taps on. */
    public final int enabled;

    public Sticker(int id) {
        this.id = id;
        this.enabled = id;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Sticker && this.id == ((Sticker) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
