/*
 * Binder base for the receiver service. Its asInterface returns null for a null binder, the local
 * object when in-process, and otherwise a new ReceiverProxy.
 */
package receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverStub extends Binder implements ReceiverService {

    public static final int STATUS_OK = 0;

    public static ReceiverService asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (local != null && local instanceof ReceiverService) return (ReceiverService) local;
        ReceiverProxy p = new ReceiverProxy();
        p.remote = binder;
        return p;
    }

}
