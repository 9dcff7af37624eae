/*
 * Holds one profile entry as Gson reads it: plain fields are null when left out, and the name and
 * MEP serial number are Optional, starting absent. Guest.Builder reads the swid, name, avatar id
 * and MEP serial number from it.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

/**
 * A guest profile of an itinerary answer, keyed there by its id.
 */
public class ProfileDTO {

    /**
     * Boxed Integer, so an answer without an age leaves it null rather than 0.
     */
    private Integer age;
    private String avatarId;
    private String id;
    private Optional<NameDTO> name = Optional.absent();
    /**
     * Guest.Builder uses this swid only when the guest's own identifiers give none.
     */
    private String swid;
    private String type;
    private Optional<String> mepSerialNumber = Optional.absent();

    public static class NameDTO {
        /**
         * Either part of the name may be absent on its own.
         */
        private Optional<String> firstName = Optional.absent();
        private Optional<String> lastName = Optional.absent();

        public Optional<String> getFirstName() {
            return firstName;
        }

        public Optional<String> getLastName() {
            return lastName;
        }
    }

    public Integer getAge() {
        return age;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getId() {
        return id;
    }

    public Optional<NameDTO> getName() {
        return name;
    }

    public String getSwid() {
        return swid;
    }

    public String getType() {
        return type;
    }

    public Optional<String> getMepSerialNumber() {
        return mepSerialNumber;
    }
}
