/*
 * Routes a single argument to one of twenty-seven helpers chosen by a kind code fixed at
 * construction. No other state is captured, so two instances with the same code behave
 * identically. The argument type depends on the code: statements, a map entry, a constraint
 * controller, connections, a Long, characters, context elements or a coroutine owner.
 */
package androidx.room;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.PreferenceUtils;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class ccc_2 implements Function1 {
    public final int eee;

    public ccc_2(int kind) {
        this.eee = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the untyped argument, so a value whose type does not match the code
        // throws ClassCastException before the helper runs.
        switch (this.eee) {
            case 0:
                return RoomRawQuery.eee((SQLiteStatement) obj);
            case 1:
                return TransactorKt.eee((SQLiteStatement) obj);
            case 2:
                return TriggerBasedInvalidationTracker.O((SQLiteStatement) obj);
            case 3:
                return Data.eee((Map.Entry) obj);
            case 4:
                return WorkConstraintsTracker.eee((ConstraintController) obj);
            // Codes 5 through 16 all take a SQLiteConnection and differ only in which DAO helper
            // runs, with codes 7 to 16 all going to WorkSpecDao_Impl.
            case 5:
                return SystemIdInfoDao_Impl.O((SQLiteConnection) obj);
            case 6:
                return WorkProgressDao_Impl.O((SQLiteConnection) obj);
            case 7:
                return WorkSpecDao_Impl.L((SQLiteConnection) obj);
            case 8:
                return WorkSpecDao_Impl.O((SQLiteConnection) obj);
            case 9:
                return WorkSpecDao_Impl.VV((SQLiteConnection) obj);
            case 10:
                return WorkSpecDao_Impl.G((SQLiteConnection) obj);
            case 11:
                return WorkSpecDao_Impl.eee((SQLiteConnection) obj);
            case 12:
                return WorkSpecDao_Impl.www((SQLiteConnection) obj);
            case 13:
                return WorkSpecDao_Impl.zz((SQLiteConnection) obj);
            case 14:
                return WorkSpecDao_Impl.JJJ((SQLiteConnection) obj);
            case 15:
                return WorkSpecDao_Impl.III((SQLiteConnection) obj);
            case 16:
                return WorkSpecDao_Impl.ll((SQLiteConnection) obj);
            // Code 17 is the only one that takes a Long.
            case 17:
                return PreferenceUtils.eee((Long) obj);
            // Codes 18 through 23 each take a Character and each call a different InstantKt
            // helper.
            case 18:
                return InstantKt.ccc((Character) obj);
            case 19:
                return InstantKt.uu((Character) obj);
            case 20:
                return InstantKt.eee((Character) obj);
            case 21:
                return InstantKt.LLL((Character) obj);
            case 22:
                return InstantKt.O((Character) obj);
            case 23:
                return InstantKt.EE((Character) obj);
            case 24:
                return ((CoroutineDispatcher.Key) null).eee((CoroutineContext.Element) obj);
            case 25:
                return ((ExecutorCoroutineDispatcher.Key) null).eee((CoroutineContext.Element) obj);
            // Code 26 and any code not listed above, negatives included, land here and expect a
            // DebugProbesImpl.CoroutineOwner.
            default:
                return DebugProbesImpl.EE((DebugProbesImpl.CoroutineOwner) obj);
        }
    }
}
