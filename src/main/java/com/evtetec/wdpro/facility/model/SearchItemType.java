/*
 * Known search item kinds, keyed by a short type code.
 */
package com.evtetec.wdpro.facility.model;

public enum SearchItemType {
    DEEPLINK_CONTAINER("DLC");

    private String type;

    SearchItemType(String type) {
        this.type = type;
    }

    /**
     * Matches the code case-insensitively; null or unknown codes return null, not a default.
     */
    public static SearchItemType findByType(String type) {
        for (SearchItemType itemType : SearchItemType.values()) {
            if(itemType.type.equalsIgnoreCase(type)) {
                return(itemType);
            }
        }
        return null;
    }
}
