// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java. The guest data as the SDK hands it out.
package com.evtetec.id.android;

import java.util.Date;

public class Phone {
    private String phoneGuid;
    private String number;
    private String type;
    private Boolean preferred;
    private String internationalPrefix;
    private Date dateLastModified;

    public String getPhoneGuid() {
        return phoneGuid;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }
}
