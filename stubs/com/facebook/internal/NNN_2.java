// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the listener a web dialog
// calls when it completes (R8 name NNN_2), with the values it returned or the error it ended with.
package com.facebook.internal;

import android.os.Bundle;

public interface NNN_2 {
    void ccc(Bundle values, com.facebook.ss error);
}
