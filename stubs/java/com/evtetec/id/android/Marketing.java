// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java. The guest data as the SDK hands it out.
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
