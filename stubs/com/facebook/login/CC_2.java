// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the state of a device
// login (R8 name CC_2): user code (eee), request code (EE), authorization URI (O), last poll time
// (LLL) and poll interval (uu).
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public final class CC_2 implements Parcelable {
    public String eee;
    public String EE;
    public String O;
    public long LLL;
    public long uu;

    public CC_2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eee);
        dest.writeString(EE);
        dest.writeString(O);
        dest.writeLong(LLL);
        dest.writeLong(uu);
    }
}
