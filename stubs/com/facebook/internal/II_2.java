// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the SDK features that can be
// switched on per app (R8 name II_2). Only the ones the app names.
package com.facebook.internal;

public enum II_2 {
    CrashReport,
    ErrorReport,
    AnrReport
}
