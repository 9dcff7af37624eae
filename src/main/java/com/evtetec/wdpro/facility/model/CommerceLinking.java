/*
 * Holds commerce-linking introduction metadata: document identity and revision, channels, name,
 * version, last update, string tables per screen area, and validation regular expressions keyed by
 * name. Two nested Serializable types carry the string maps and the error messages those maps
 * point to.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * POJO for read and parse result of commerce linking introduction metadata
 *
 */
public class CommerceLinking implements Serializable {

    /**
     * A fixed serialVersionUID stops Java deserialization from rejecting a stream when the
     * computed class fingerprint changes. Changing this value makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = -8741820188949875438L;

    /**
     * The _id and _rev fields are read through get_Id and getRev, while id is a separate field
     * with its own getter.
     */
    private String _id;
    private String _rev;
    private List<String> channels;
    private String id;
    private String name;
    private String version;
    private String lastUpdate;
    private Strings strings;
    /**
     * Patterns are held as strings and not compiled here, so a malformed pattern fails only where
     * a caller compiles it.
     */
    private Map<String, String> validationRegexs;

    /**
     * Does nothing beyond Object's constructor, so every field starts null.
     */
    public CommerceLinking() {
        super();
    }

    public List<String> getChannels() {
        return channels;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getName() {
        return name;
    }

    public String getRev() {
        return _rev;
    }

    public Strings getStrings() {
        return strings;
    }

    public Map<String, String> getValidationRegexs() {
        return validationRegexs;
    }

    public String getVersion() {
        return version;
    }

    public String get_Id() {
        return _id;
    }

    /**
     * Groups string maps by screen area. Its getErrorMessages method reads the linkingErrors
     * field, so the getter name differs from the field.
     */
    public static class Strings implements Serializable {

        private static final long serialVersionUID = -7079209869033997811L;

        private Map<String, String> assignment;
        private Map<String, String> codeCapture;
        /**
         * Maps each error key to an ErrorMessage rather than a plain string, so each error also
         * carries an invalid flag.
         */
        private Map<String, ErrorMessage> linkingErrors;
        private Map<String, String> findIdCode;

        public Strings() {

            super();
        }
        public Map<String, String> getAssignment() {
            return assignment;
        }

        public Map<String, String> getCodeCapture() {
            return codeCapture;
        }

        public Map<String, ErrorMessage> getErrorMessages() {
            return linkingErrors;
        }

        public Map<String, String> getFindIdCode() {
            return findIdCode;
        }
    }

    public static class ErrorMessage implements Serializable {

        private static final long serialVersionUID = -661990101121216841L;

        private String message;
        /**
         * Primitive, so it reads false when the source gives no value.
         */
        private boolean isInvalid;

        public ErrorMessage() {

            super();
        }
        public String getMessage() {
            return message;
        }

        public boolean isInvalid() {
            return isInvalid;
        }
    }

}
