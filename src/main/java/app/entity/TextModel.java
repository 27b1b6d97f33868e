package app.entity;

/** A list item that shows as text: a reminder time shows its hour and minute. */
public interface TextModel {
    String getTimeText();

    String getText();
}
