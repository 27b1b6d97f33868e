// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the callback of a feature
// check (R8 name ss), told whether the feature is on.
package com.facebook.internal;

public interface ss {
    void EE(boolean enabled);
}
