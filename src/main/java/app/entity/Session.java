/*
 * Serializable record of a timed session with a fixed id and fixed start and end times. Priority,
 * the elapsed amount and the finished flag stay mutable. The no-argument constructor creates a
 * session running from the start of today to the current instant. Equality, hashing and text cover
 * all six fields.
 */
package app.entity;

import app.strings.StringDecoder;
import app.binding2.AppUtilsKt;
import app.util.MiscHelpers;
import java.io.Serializable;

public final class Session implements Serializable {
    public final long id;
    public int priority;
    public final long startTime;
    public final long endTime;
    public long elapsed;
    public boolean finished;

    public Session(long id, int priority, long startTime, long endTime, long elapsed, boolean finished) {
        this.id = id;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.elapsed = elapsed;
        this.finished = finished;
    }

    public Session() {
        // The defaults are id 0, priority 100, elapsed 0 and finished false. startTime comes from
        // AppUtilsKt.getStartOfDay(), and endTime from System.currentTimeMillis() read at
        // construction. Two sessions built at different moments therefore differ in endTime and
        // are not equal.
        this(0L, 100, AppUtilsKt.getStartOfDay(), System.currentTimeMillis(), 0L, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        if (this.id != session.id) {
            return false;
        }
        if (this.priority != session.priority) {
            return false;
        }
        if (this.startTime != session.startTime) {
            return false;
        }
        if (this.endTime != session.endTime) {
            return false;
        }
        if (this.elapsed != session.elapsed) {
            return false;
        }
        return this.finished == session.finished;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Uses the same fold as the other entities, only split into partial steps. Each long
        // enters as value ^ (value >>> 32), each step is multiplied by 31, and finished adds 1231
        // or 1237.
        int partial = (((((int) (idValue ^ (idValue >>> 32))) * 31) + this.priority) * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)));
        int result = (partial * 31) + ((int) (this.endTime ^ (this.endTime >>> 32)));
        return (((result * 31) + ((int) (this.elapsed ^ (this.elapsed >>> 32)))) * 31) + (this.finished ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.id, "");
        MiscHelpers.appendResolved(sb, "", this.priority);
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.startTime, "");
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.endTime, "");
        com.torvolia.basead.m.n.SharedHelpers.appendValue(sb, this.elapsed, "");
        return androidx.collection.eee_2.Z(sb, this.finished, ')');
    }
}
