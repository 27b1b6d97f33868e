/*
 * Defers one of three static calls until invoke() runs, holding up to three captured objects and a
 * kind code that picks the call. The constructors only store values, and invoke() casts them back
 * to the types the chosen call expects, so a mismatched argument surfaces as a ClassCastException
 * only at invoke time.
 */
package androidx.room;

import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class EE_2 implements Function0 {
    public final int eee;
    public final Object O;
    public final Object LLL;
    public final Object EE;

    public EE_2(Object target, int kind, Object argument, Object extra) {
        this.eee = kind;
        this.O = target;
        this.LLL = argument;
        this.EE = extra;
    }

    /**
     * Fixes the kind at 1, so invoke() hands the request, manager and string to WorkerUpdater in
     * that order.
     */
    public EE_2(WorkRequest workRequest, WorkManagerImpl workManagerImpl, String str) {
        this.eee = 1;
        this.O = workManagerImpl;
        this.EE = str;
        this.LLL = workRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.eee) {
            case 0:
                return BaseRoomConnectionManager.DriverWrapper.eee((BaseRoomConnectionManager) this.O, (BaseRoomConnectionManager.DriverWrapper) this.LLL, (String) this.EE);
            case 1:
                return WorkerUpdater.eee((WorkRequest) this.LLL, (WorkManagerImpl) this.O, (String) this.EE);
            default:
                return WorkProgressUpdater.eee((WorkProgressUpdater) this.O, (UUID) this.LLL, (Data) this.EE);
        }
    }
}
