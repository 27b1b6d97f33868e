package app.ad.model;

import com.torvolia.basead.m.n.SharedHelpers;
import app.strings.StringDecoder;
import app.util.MiscHelpers;
/**
 * Long value with two int values.
 */
public final class Timestamp {
  /** Time millis. */
  public final long timeMillis;
  /** Major value. */
  public final int major;
  /** Minor value. */
  public final int minor;

  /**
   * Creates a timestamp.
   *
   * @param timeMillis time millis
   * @param major major value
   * @param minor minor value
   */
  public Timestamp(long timeMillis, int major, int minor) {
    this.timeMillis = timeMillis;
    this.major = major;
    this.minor = minor;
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
    if (!(other instanceof Timestamp that)) return false;
    if (this.timeMillis != that.timeMillis) return false;
    if (this.major != that.major) return false;
    return this.minor == that.minor;
  }

  /**
   * Hash delegation.
   *
   * @return hash code
   */
  @Override
  public int hashCode() {
    long l = this.timeMillis;
    int h = (int) (l ^ (l >>> 32));
    h = h * 31 + this.major;
    h = h * 31 + this.minor;
    return h;
  }

  /**
   * toString delegation.
   *
   * @return string
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
    SharedHelpers.appendValue(sb, this.timeMillis, "");
    MiscHelpers.appendResolved(sb, "", this.major);
    return MiscHelpers.appendIntAndChar(sb, this.minor, ')');
  }

}
