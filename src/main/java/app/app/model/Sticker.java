package app.model;

/** The last embedded column of {@link app.entity.AdSettings2}. */
public final class Sticker {
    public final int id;

    public Sticker(int id) {
        this.id = id;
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
