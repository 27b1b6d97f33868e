/*
 * Client-side binder proxy that sends a Bundle to the remote receiver service in transaction 1 and
 * returns the int it replies with.
 */
package receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverProxy implements ReceiverService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final int sendBundle(Bundle input) throws RemoteException {
        Parcel out = Parcel.obtain();
        Parcel in = Parcel.obtain();
        try {
            out.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // Writes 1 before the bundle, the usual AIDL flag for a non-null parcelable.
            out.writeInt(1);
            input.writeToParcel(out, 0);
            boolean ok = remote.transact(1, out, in, 0);
            if (!ok) {
                int status = ReceiverStub.STATUS_OK;
            }
            // Rethrows any exception the remote side wrote before the result is read.
            in.readException();
            return in.readInt();
        } finally {
            in.recycle();
            out.recycle();
        }
    }

}
