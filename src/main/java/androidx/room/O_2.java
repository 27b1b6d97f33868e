/*
 * Captures an InvalidationTracker and a kind code, and invoke() passes the tracker to the
 * InvalidationTracker static helper that the code selects, with any code other than 0 or 1 taking
 * the default branch.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class O_2 implements Function0 {
    public final InvalidationTracker EE;
    public final int eee;

    public O_2(InvalidationTracker invalidationTracker, int kind) {
        this.eee = kind;
        this.EE = invalidationTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.eee) {
            case 0:
                return InvalidationTracker.O(this.EE);
            case 1:
                return InvalidationTracker.eee(this.EE);
            default:
                return InvalidationTracker.EE(this.EE);
        }
    }
}
