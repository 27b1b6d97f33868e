/*
 * Wraps another Function1 so that invoke(obj) hands both the wrapped function and the argument to
 * a helper chosen by the kind code: kind 0 expects a SQLiteStatement and any other code a
 * Throwable.
 */
package androidx.room;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class uu_2 implements Function1 {
    public final int eee;
    public final Function1 EE;

    public uu_2(int kind, Function1 function1) {
        this.eee = kind;
        this.EE = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.eee) {
            case 0:
                return RoomRawQuery.EE(this.EE, (SQLiteStatement) obj);
            default:
                return ExceptionsConstructorKt.EE(this.EE, (Throwable) obj);
        }
    }
}
