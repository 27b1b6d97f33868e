package app.dialog;

public interface IdCallback {
    void onIdSelected(long id);
}
