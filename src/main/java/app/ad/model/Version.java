package app.ad.model;

import app.strings.StringDecoder;
import app.util.MiscHelpers;
/**
 * Three int values.
 */
public final class Version {
  /** First value. */
  public final int first;
  /** Second value. */
  public final int second;
  /** Third value. */
  public final int third;

  /**
   * Creates a version.
   *
   * @param first first
   * @param second second
   * @param third third
   */
  public Version(int first, int second, int third) {
    this.first = first;
    this.second = second;
    this.third = third;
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
    if (!(other instanceof Version that)) return false;
    if (this.first != that.first) return false;
    if (this.second != that.second) return false;
    return this.third == that.third;
  }

  /**
   * Hash delegation.
   *
   * @return hash code
   */
  @Override
  public int hashCode() {
    int h = this.first;
    h = h * 31 + this.second;
    h = h * 31 + this.third;
    return h;
  }

  /**
   * Debug string listing all values in order.
   *
   * @return string
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
    MiscHelpers.appendResolved(sb, "", this.first);
    MiscHelpers.appendResolved(sb, "", this.second);
    return MiscHelpers.appendIntAndChar(sb, this.third, ')');
  }

}
