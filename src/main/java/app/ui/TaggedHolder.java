/*
 * Groups the three values so they travel as one object. The constructor assigns them, and the
 * final fields cannot change afterwards.
 */
package app.ui;

import app.dialog.DateTimePickerDialog;

/** 保存 fragment、对话框与 tag 的不可变持有者 */
public final class TaggedHolder {

    public final SelectionFragment fragment;
    public final DateTimePickerDialog listener;
    public final int tag;

    public TaggedHolder(SelectionFragment fragment, DateTimePickerDialog listener, int tag) {
        this.tag = tag;
        this.fragment = fragment;
        this.listener = listener;
    }
}
