// The OneID sign-in API's guest data (see OneID.java): one marketing subscription of the guest record.
package com.evtetec.id.android;

public class Marketing {
    private String code;
    private Boolean subscribed;

    public String getCode() {
        return code;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }
}
