package com.evtetec.dtss.unid;

/**
 * Thrown by Session.init when the app lacks the permissions the UNID service needs.
 */
public class PermissionMissingException extends Exception {
    public PermissionMissingException(String message) {
        super(message);
    }
}
