// The OneID sign-in API's guest data (see OneID.java): the guest record that the SDK's session holds
// (DIDGuest's JSON without its token), read field by field.
package com.evtetec.id.android;

import java.util.List;

public class Guest {
    private String etag;
    private Profile profile;
    private List<Marketing> marketing;

    public String getEtag() {
        return etag;
    }

    public Profile getProfile() {
        return profile;
    }

    public List<Marketing> getMarketing() {
        return marketing;
    }
}
