// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java. The guest data as the SDK hands it out.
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
