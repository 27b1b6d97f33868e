package app.ad.model;

import app.strings.StringDecoder;
import app.util.MiscHelpers;
/**
 * Region with bounds, layer and flags.
 */
public final class Region {
  /** Left. */
  public final int left;
  /** Top. */
  public final int top;
  /** Right. */
  public final int right;
  /**Bottom*/
  public final int bottom;
  /** Layer. */
  public final int layer;
  /** Flags. */
  public final int flags;

  /**
   * Creates a region.
   *
   * @param left left
   * @param top top
   * @param right right
   * @param bottom bottom
   * @param layer z-layer
   * @param flags flags
   */
  public Region(int left, int top, int right, int bottom, int layer, int flags) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.layer = layer;
    this.flags = flags;
  }

  /** The first switch (left), under the names its callers read: the bidding check (enabled) and the start screen (timeout). */
  public int getEnabled() {
    return this.left;
  }

  public int getTimeout() {
    return this.left;
  }

  /**
   * Equality delegation.
   *
   * @param other compared value
   * @return true when equal
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Region that)) return false;
    if (this.left != that.left) return false;
    if (this.top != that.top) return false;
    if (this.right != that.right) return false;
    if (this.bottom != that.bottom) return false;
    if (this.layer != that.layer) return false;
    return this.flags == that.flags;
  }

  /**
   * Hash delegation.
   *
   * @return hash code
   */
  @Override
  public int hashCode() {
    int h = this.left;
    h = h * 31 + this.top;
    h = h * 31 + this.right;
    h = h * 31 + this.bottom;
    h = h * 31 + this.layer;
    h = h * 31 + this.flags;
    return h;
  }

  /**
   * Debug string listing all bounds.
   *
   * @return string
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
    MiscHelpers.appendResolved(sb, "", this.left);
    MiscHelpers.appendResolved(sb, "", this.top);
    MiscHelpers.appendResolved(sb, "", this.right);
    MiscHelpers.appendResolved(sb, "", this.bottom);
    MiscHelpers.appendResolved(sb, "", this.layer);
    return MiscHelpers.appendIntAndChar(sb, this.flags, ')');
  }

}
