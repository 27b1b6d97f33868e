/*
 * Single callback with no arguments, run through perform().
 */
package app.dialog;

public interface Action {
    void perform();
}
