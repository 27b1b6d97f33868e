package app.dialog;

/** Told the amount that the user typed into an input dialog. */
public interface DialogCallback {
    void setAmount(String amount);
}
