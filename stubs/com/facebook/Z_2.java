// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the error of a Graph request
// as the app rebuilds it from a parcel (R8 name Z_2): status, error and sub-error codes, the error's
// type and messages.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class Z_2 implements Parcelable {
    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String errorUserTitle;
    public final String errorUserMessage;
    public final JSONObject requestResult;
    public final FacebookException exception;
    public final boolean errorIsTransient;

    public Z_2(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
               String errorUserTitle, String errorUserMessage, JSONObject requestResult,
               FacebookException exception, boolean errorIsTransient) {
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle;
        this.errorUserMessage = errorUserMessage;
        this.requestResult = requestResult;
        this.exception = exception;
        this.errorIsTransient = errorIsTransient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestStatusCode);
        dest.writeInt(errorCode);
        dest.writeInt(subErrorCode);
        dest.writeString(errorType);
        dest.writeString(errorMessage);
        dest.writeString(errorUserTitle);
        dest.writeString(errorUserMessage);
    }
}
