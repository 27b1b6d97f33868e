/*
 * Immutable key built from a session id, a slot and an attempt. Two keys are equal only when all
 * three fields match, and the hash uses the same fields, so keys are consistent in hashed
 * collections.
 */
package app.chart;

import app.util.MiscHelpers;
import app.strings.StringDecoder;

public final class SlotKey {
    public final long sessionId;
    public final int slot;
    public final int attempt;

    public SlotKey(long j, int i, int i2) {
        this.sessionId = j;
        this.slot = i;
        this.attempt = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotKey)) {
            return false;
        }
        SlotKey slotKey = (SlotKey) obj;
        if (this.sessionId != slotKey.sessionId) {
            return false;
        }
        if (this.slot != slotKey.slot) {
            return false;
        }
        return this.attempt == slotKey.attempt;
    }

    @Override
    public final int hashCode() {
        long j = this.sessionId;
        // XORs the long's high and low halves, then computes (h*31+slot)*31+attempt. For example,
        // sessionId 1, slot 2 and attempt 3 give (31+2)*31+3 = 1026.
        return (((((int) (j ^ (j >>> 32))) * 31) + this.slot) * 31) + this.attempt;
    }

    @Override
    public final String toString() {
        // Appends the session id, slot and attempt in that order and ends with ')'.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.sessionId, "");
        MiscHelpers.appendResolved(sb, "", this.slot);
        return MiscHelpers.appendIntAndChar(sb, this.attempt, ')');
    }
}
