/*
 * Single-method callback, taking an int and an item, that BindingAdapter holds.
 */
package app.ui2;

public interface ItemClickListener {
    void onItemClick(int i, Object item);
}
