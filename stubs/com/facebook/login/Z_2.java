// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the result of a login
// request (R8 name Z_2): how it ended, the token it brought (none here) and the error message.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;

public final class Z_2 implements Parcelable {
    public final uuu request;
    public final S_2 code;
    public final AccessToken token;
    public final String errorMessage;
    public final String errorCode;

    public Z_2(uuu request, S_2 code, AccessToken token, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public Z_2(Parcel source) {
        this.code = S_2.valueOf(source.readString());
        this.token = null;
        this.errorMessage = source.readString();
        this.errorCode = source.readString();
        this.request = source.readParcelable(uuu.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code.name());
        dest.writeString(errorMessage);
        dest.writeString(errorCode);
        dest.writeParcelable(request, flags);
    }
}
