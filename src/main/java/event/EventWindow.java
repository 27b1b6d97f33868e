/*
 * Holds a timestamp in milliseconds, a size limit and an interval in seconds in final fields,
 * compared field by field in equals and hashCode. The mask constructor always sets the timestamp
 * to 0.
 */
package event;

import app.strings.StringDecoder;
import app.util.MiscHelpers;
public final class EventWindow {
   public final int intervalSec;
   public final int sizeLimit;
   public final long timestampMs;

   public EventWindow(long timestampMs, int sizeLimit, int intervalSec) {
      this.timestampMs = timestampMs;
      this.sizeLimit = sizeLimit;
      this.intervalSec = intervalSec;
   }

   // Bits 2 and 4 of the mask select the defaults 120 and 30.
   public EventWindow(int sizeLimit, int intervalSec, int mask) {
      // Example: mask 6 gives sizeLimit 120 and intervalSec 30 whatever is passed, while mask 0
      // keeps both arguments.
      this(0L, (mask & 2) != 0 ? 120 : sizeLimit, (mask & 4) != 0 ? 30 : intervalSec);
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal; otherwise the other object must be an EventWindow with all
      // three fields matching.
      if(this != other) {
         if(other instanceof EventWindow) {
            EventWindow window = (EventWindow)other;
            if(this.timestampMs != window.timestampMs || this.sizeLimit != window.sizeLimit || this.intervalSec != window.intervalSec) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      long timestamp = this.timestampMs;
      // The timestamp is folded to an int by xoring its high and low halves, then mixed with
      // factor 31: for timestamp 0, sizeLimit 120 and intervalSec 30 the hash is (120 + 0) * 31 +
      // 30 = 3750.
      int partial = (this.sizeLimit + (int)(timestamp ^ timestamp >>> 32) * 31) * 31;
      return this.intervalSec + partial;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
      com.torvolia.basead.m.n.SharedHelpers.appendValue(builder, this.timestampMs, "");
      MiscHelpers.appendResolved(builder, "", this.sizeLimit);
      // The interval is appended last, followed by the closing ')'.
      return MiscHelpers.appendIntAndChar(builder, this.intervalSec, ')');
   }
}
