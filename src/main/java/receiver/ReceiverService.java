/*
 * Binder interface type shared by ReceiverStub and ReceiverProxy; it declares no methods.
 */
package receiver;

import android.os.IInterface;

public interface ReceiverService extends IInterface {
}
