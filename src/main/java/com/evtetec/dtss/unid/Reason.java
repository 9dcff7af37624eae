package com.evtetec.dtss.unid;

/**
 * Why the UNID is (or is not) given out: only a new or returning advertising id may be exposed.
 */
public enum Reason {
    NEW("new", true),
    RETURN("return", true),
    OPTOUT("optout", false),
    AUDIENCE("audience", false),
    DISABLED("disabled", false),
    ERROR("error", false);

    private final String code;
    final boolean canBeExposed;

    Reason(String code, boolean canBeExposed) {
        this.code = code;
        this.canBeExposed = canBeExposed;
    }

    public String code() {
        return code;
    }
}
