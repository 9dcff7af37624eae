package com.evtetec.id.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * One request to the SDK's screens: its request code (what the LightBox shows) and the JSON text
 * handed to the page. It travels to DIDLightBoxActivity in the launching intent.
 */
@DIDInternalElement
public class DIDRequest implements Parcelable {
    private final int requestCode;
    private final String requestData;

    public DIDRequest(int requestCode) {
        this(requestCode, null);
    }

    public DIDRequest(int requestCode, String requestData) {
        this.requestCode = requestCode;
        this.requestData = requestData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRequestData() {
        return requestData;
    }

    @Override
    public String toString() {
        return "DIDRequest{" + DIDWebUtils.getRequestCodeStr(requestCode) + ", " + requestData + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestCode);
        dest.writeString(requestData);
    }

    public static final Creator<DIDRequest> CREATOR = new Creator<DIDRequest>() {
        @Override
        public DIDRequest createFromParcel(Parcel source) {
            return new DIDRequest(source.readInt(), source.readString());
        }

        @Override
        public DIDRequest[] newArray(int size) {
            return new DIDRequest[size];
        }
    };
}
