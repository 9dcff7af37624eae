package app.documents;

/**
 *  Messaging API versions and utilities
 */

public enum ApiVersion {


    NONE,

    VERSION_1;

    /**
     * Cached because values() returns a new array on every call.
     */
    private static final ApiVersion[] values = values();

    /**
     * Factory method for defined versions.  This method will return VERSION_1 for
     * any value not properly represented by the internal enum
     *
     *  @param version
     *  @return The defined version for the given index, VERSION_1 if invalid
     */
    public static ApiVersion fromInt(int version) {
        int enumIndex = version ;
        // Maps by ordinal, so constant order matters: 0 is NONE, 1 is VERSION_1, anything else
        // VERSION_1.
        if (enumIndex < 0 || enumIndex >= values.length) {
            return VERSION_1;
        }
        return ApiVersion.values[enumIndex];
    }

}
