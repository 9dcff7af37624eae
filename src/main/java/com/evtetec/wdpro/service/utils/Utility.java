package com.evtetec.wdpro.service.utils;

import com.google.common.base.Strings;

/**
 * This Class is responsible to add any utility-related
 * functions that have to be used in the Service Layer
 *
 */
public final class Utility {

    private static final String XID_TYPE = ";type=xid";

    private Utility() {}

    /**
     * This method is used to remove the string ";type=xid"
     * from the xid of a Guest. It handles also the case that
     * the guest's xid is null.
     *
     * @param xid the Guest's xid
     * @return the Guest's xid without trailing type
     */
    public static String cleanXid(String xid) {
        // Null and empty input both give "", so callers never receive null.
        if (Strings.isNullOrEmpty(xid)) {
            return Constants.EMPTY_STRING;
        }
        // Removes every occurrence, case-sensitively, not only a trailing one: "abc;type=xid"
        // becomes "abc".
        return xid.replace(XID_TYPE, Constants.EMPTY_STRING);
    }
}
