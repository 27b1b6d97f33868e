package app.protocol;

/**
 * An entry of an entry-list packet: two 16-bit values.
 */
public final class ListEntry {
  public final int key;
  public final int value;

  public ListEntry(int key, int value) {
    this.key = key;
    this.value = value;
  }
}
