package app.dialog;

public interface IdCallback {
    void onIdSelected(long id);

    // The date picker's done button reports its pick under this name.
    default void onSelected(long id) {
        onIdSelected(id);
    }
}
