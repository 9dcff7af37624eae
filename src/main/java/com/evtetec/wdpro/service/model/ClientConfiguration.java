/*
 * Answers profile compliance questions from a nested configuration tree held in data: a person's
 * age band, marketing codes and their pre-checked state, legal document codes, age-band gating,
 * whether someone is an adult, and the default country code. A birth date becomes an age through
 * ProfileUtils. That age is matched against the configured minimum and maximum ages to pick an
 * AgeBand, whose key then indexes the marketing, legal and gating maps, further keyed by the
 * ProfileOperation key. data is not assigned anywhere in this class. Only the gating lookup checks
 * parts of it for null.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.service.util.ProfileUtils;
import com.evtetec.wdpro.service.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ClientConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private ClientConfigurationData data;

    public boolean isMarketingPrechecked(final Calendar dateOfBirth, final ProfileOperation profileOperation) {

        AgeBand ageBand = getAgeBand(dateOfBirth);
        return isMarketingPrechecked(ageBand, profileOperation);
    }

    /**
     * Returns true if any marketing entry for the band and operation has checked set. A missing
     * band, a missing operation or null entries all count as unchecked, so an empty map gives
     * false.
     */
    public boolean isMarketingPrechecked(final AgeBand ageBand, final ProfileOperation profileOperation) {
        boolean isPreChecked = false;
        if (data.marketing.get(ageBand.key) != null
                && data.marketing.get(ageBand.key).get(profileOperation.key) != null) {
            Map<String, MarketingEntry> marketingEntryMap =
                    data.marketing.get(ageBand.key).get(profileOperation.key);

            for (Map.Entry<String, MarketingEntry> marketingEntry : marketingEntryMap.entrySet()) {
                if (marketingEntry != null && marketingEntry.getValue() != null) {
                    if (marketingEntry.getValue().checked) {
                        isPreChecked = true;
                    }
                }
            }
        }
        return isPreChecked;
    }

    /**
     * Returns the band of the first configured range containing the age, scanned in the key-set
     * order of the ageBands map. Example: if TEEN is set to 13..17, age 15 gives TEEN, while an
     * age that no range covers stays CHILD.
     */
    public AgeBand getAgeBand(final Calendar dateOfBirth) {
        AgeBand ageBand;
        int age = ProfileUtils.calculateAge(dateOfBirth);

        // CHILD is the default when no configured age band range contains the age.
        ageBand = AgeBand.CHILD;
        for (String profileAgeBand : data.compliance.ageBands.keySet()) {
            if (isAgeBetween(age, profileAgeBand)) {
                // getValueOf also maps a key that matches no AgeBand to CHILD.
                ageBand = AgeBand.getValueOf(profileAgeBand);
                break;
            }
        }

        return ageBand;
    }

    /**
     * True only when the gate list for this band and operation contains the name
     * GUEST_GATED_AGEBAND. Null gating data or a missing band or operation entry gives false.
     */
    public boolean isGatedAgeBand(final AgeBand ageBand, final ProfileOperation profileOperation) {
        boolean isGatedAgeBand = false;
        List<String> gatingList;

        if (data.gating != null && data.gating.ageBandGates != null) {
            Map<String, List<String>> ageBandGates = data.gating.ageBandGates.get(ageBand.key);

            if (ageBandGates != null && ageBandGates.get(profileOperation.key) != null) {
                gatingList = ageBandGates.get(profileOperation.key);
                isGatedAgeBand = gatingList.contains(GuestGatedAgeband.GUEST_GATED_AGEBAND.name()) ? true : false;
            }
        }

        return isGatedAgeBand;
    }

    /**
     * Parses the string with StringUtils and then takes the same path as the Calendar overload.
     */
    public AgeBand getAgeBand(final String dateOfBirth) {

        Calendar dateOfBirthCalendar = StringUtils.getCalendarFromStringDate(dateOfBirth);
        return getAgeBand(dateOfBirthCalendar);
    }

    /**
     * The codes are the keys of the marketing map for the band and operation, in that map's
     * iteration order. The list is empty when nothing is configured.
     */
    public List<String> getMarketingCodes(final Calendar dateOfBirth, final ProfileOperation profileOperation) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        List<String> marketingCodes = new ArrayList<String>();

        if (data.marketing.get(ageBand.key) != null
                && data.marketing.get(ageBand.key).get(profileOperation.key) != null) {
            marketingCodes.addAll(data.marketing.get(ageBand.key).get(profileOperation.key).keySet());
        }

        return marketingCodes;
    }

    /**
     * The codes are the keys of the band's documents map. The list is empty if the band or its
     * documents are missing.
     */
    public List<String> getLegalCodes(final Calendar dateOfBirth) {
        AgeBand ageBand = getAgeBand(dateOfBirth);
        List<String> legalCodes = new ArrayList<String>();

        if (data.legal.get(ageBand.key) != null && data.legal.get(ageBand.key).documents != null) {
            legalCodes.addAll(data.legal.get(ageBand.key).documents.keySet());
        }

        return legalCodes;
    }

    /**
     * True only when the resolved band is ADULT, so an age outside every configured range counts
     * as CHILD, not adult.
     */
    public boolean isAdult(final Calendar dateOfBirth) {
        AgeBand ageBand = getAgeBand(dateOfBirth);

        return AgeBand.ADULT.equals(ageBand);
    }

    public boolean isAdult(final String dateOfBirth) {
        Calendar dateOfBirthCalendar = StringUtils.getCalendarFromStringDate(dateOfBirth);

        return isAdult(dateOfBirthCalendar);
    }

    /**
     * Both bounds are inclusive. With minAge 13 and maxAge 17, ages 13 and 17 match but 18 does
     * not. A band name missing from ageBands gives false.
     */
    private boolean isAgeBetween(final int age, final String profileAgeBand) {
        boolean isAgeBetween = false;

        if (data.compliance.ageBands.get(profileAgeBand) != null) {
            if (age >= data.compliance.ageBands.get(profileAgeBand).minAge
                    && age <= data.compliance.ageBands.get(profileAgeBand).maxAge) {
                isAgeBetween = true;
            } else {
                isAgeBetween = false;
            }
        }

        return isAgeBetween;
    }

    /**
     * The key strings index the operation level of the marketing and gating maps.
     */
    public enum ProfileOperation {
        CREATE("CREATE"), UPDATE("UPDATE"), PARTIAL("PARTIAL"),
        LOGIN("LOGIN");

        private String key;

        ProfileOperation(final String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return this.key;
        }

        public String getKey() {
            return this.key;
        }
    }

    public enum AgeBand {
        ADULT("ADULT"), TEEN("TEEN"), CHILD("CHILD");

        private String key;

        AgeBand(final String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return this.key;
        }

        public String getKey() {
            return this.key;
        }

        /**
         * A linear search on key. A null or unknown value falls back to CHILD instead of returning
         * null.
         */
        public static AgeBand getValueOf(final String value) {
            AgeBand returnValue = null;
            for (AgeBand ageBand : AgeBand.values()) {
                if (ageBand.key.equals(value)) {
                    returnValue = ageBand;
                    break;
                }
            }

            if (returnValue == null) {
                returnValue = AgeBand.CHILD;
            }

            return returnValue;
        }
    }

    public String getDefaultCountryCode() {
        return data.compliance.defaultCountryCode;
    }

    private static class ClientConfigurationData implements Serializable {

        private static final long serialVersionUID = 1L;

        private Map<String, LegalDocuments> legal;

        /**
         * Indexed by band key, then operation key, then marketing code, ending in the entry that
         * holds the pre-checked flag.
         */
        private Map<String, Map<String, Map<String, MarketingEntry>>> marketing;

        private Compliance compliance;

        private Gating gating;
    }

    private static class Compliance implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Maps a band name to its inclusive age range. getAgeBand scans these keys and turns a
         * match into an AgeBand.
         */
        private Map<String, AgeBandEntry> ageBands;

        private String defaultCountryCode;

    }

    private static class AgeBandEntry implements Serializable {

        private static final long serialVersionUID = 1L;

        private int maxAge;

        private int minAge;

    }

    private static class MarketingEntry implements Serializable {

        private static final long serialVersionUID = 1L;

        private boolean checked;
    }

    private static class LegalDocuments implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Only the keys are read, as legal codes. The values are never inspected.
         */
        private Map<String, Object> documents;
    }

    private static class Gating implements Serializable {

        /**
         * Indexed by band key, then operation key, ending in the list of gate names that
         * isGatedAgeBand searches.
         */
        private Map<String, Map<String, List<String>>> ageBandGates;
    }

    /**
     * Only the constant's name is used, as the marker string looked for in gating lists.
     */
    public enum GuestGatedAgeband {
        GUEST_GATED_AGEBAND;
    }
}
