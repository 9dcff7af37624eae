/*
 * Holds one stamp scheme as a mutable data holder: its name and ids, the scheme and redemption
 * windows kept as raw strings, styling text, flags, a nested AStatic and Computed, and a list of
 * StampType entries. Every field starts non-null (empty strings, false, fresh nested objects, an
 * empty list), so a Scheme built by the no-argument constructor and filled in by setters yields
 * null only if a setter is handed null. Getters return the stored references themselves, so
 * changes made through a returned object or list show up in the Scheme.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so serializing a Scheme also writes aStatic, computed and every
 * StampType in the list; each of those must itself be serializable or the write throws
 * NotSerializableException.
 */
public class Scheme implements Serializable {
    private AStatic aStatic = new AStatic();
    private Computed computed = new Computed();
    private ArrayList<StampType> stampTypesArrayList = new ArrayList<>();
    private String schemeStyles = "";
    /**
     * The four window bounds are plain strings with no parsing or ordering check, so a start later
     * than its end is stored as given.
     */
    private String schemeEndDateTime = "";
    private String schemeStartDateTime = "";
    private String redemptionEndDateTime = "";
    private String redemptionStartDateTime = "";
    private String name = "";
    private String id = "";
    private String lastUpdatedTime = "";
    private Boolean hasStampbook = false;
    private String UUID = "";
    private Boolean isShowHowToPlay = false;

    public Scheme() {

    }

    public Computed getComputed() {
        return computed;
    }

    public Boolean getHasStampbook() {
        return hasStampbook;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public String getName() {
        return name;
    }

    public String getRedemptionEndDateTime() {
        return redemptionEndDateTime;
    }

    public String getRedemptionStartDateTime() {
        return redemptionStartDateTime;
    }

    public String getSchemeEndDateTime() {
        return schemeEndDateTime;
    }

    public String getSchemeStartDateTime() {
        return schemeStartDateTime;
    }

    public String getSchemeStyles() {
        return schemeStyles;
    }

    public Boolean getShowHowToPlay() {
        return isShowHowToPlay;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing StampType entries through it
     * changes this Scheme.
     */
    public ArrayList<StampType> getStampTypesArrayList() {
        return stampTypesArrayList;
    }

    public String getUUID() {
        return UUID;
    }

    public AStatic getaStatic() {
        return aStatic;
    }

    public void setComputed(Computed computed) {
        this.computed = computed;
    }

    public void setHasStampbook(Boolean hasStampbook) {
        this.hasStampbook = hasStampbook;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedemptionEndDateTime(String redemptionEndDateTime) {
        this.redemptionEndDateTime = redemptionEndDateTime;
    }

    public void setRedemptionStartDateTime(String redemptionStartDateTime) {
        this.redemptionStartDateTime = redemptionStartDateTime;
    }

    public void setSchemeEndDateTime(String schemeEndDateTime) {
        this.schemeEndDateTime = schemeEndDateTime;
    }

    public void setSchemeStartDateTime(String schemeStartDateTime) {
        this.schemeStartDateTime = schemeStartDateTime;
    }

    public void setSchemeStyles(String schemeStyles) {
        this.schemeStyles = schemeStyles;
    }

    public void setShowHowToPlay(Boolean showHowToPlay) {
        isShowHowToPlay = showHowToPlay;
    }

    /**
     * Stores the caller's list by reference, so later edits the caller makes to that list also
     * change this Scheme; null is accepted and then returned by the getter.
     */
    public void setStampTypesArrayList(ArrayList<StampType> stampTypesArrayList) {
        this.stampTypesArrayList = stampTypesArrayList;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public void setaStatic(AStatic aStatic) {
        this.aStatic = aStatic;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while nested objects, the list and the flags are
        // printed bare through their own toString, so a list of two stamp types prints in the form
        // [a, b].
        return "Scheme{" +
                "aStatic=" + aStatic +
                ", computed=" + computed +
                ", stampTypesArrayList=" + stampTypesArrayList +
                ", schemeStyles='" + schemeStyles + '\'' +
                ", schemeEndDateTime='" + schemeEndDateTime + '\'' +
                ", schemeStartDateTime='" + schemeStartDateTime + '\'' +
                ", redemptionEndDateTime='" + redemptionEndDateTime + '\'' +
                ", redemptionStartDateTime='" + redemptionStartDateTime + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", lastUpdatedTime='" + lastUpdatedTime + '\'' +
                ", hasStampbook=" + hasStampbook +
                ", UUID='" + UUID + '\'' +
                ", isShowHowToPlay=" + isShowHowToPlay +
                '}';
    }
}
