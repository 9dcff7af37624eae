/*
 * Serializable bean grouping display strings, URLs, a marketing link text and URL, a schemeRef and
 * an ordered list of Milestones. Every String starts as "" and the milestone list starts empty, so
 * a new object returns no null until a setter stores one. Milestones is itself Serializable, so
 * the strings, the ArrayList and its milestones can all go through Java serialization together.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;
import java.util.ArrayList;

public class AStatic implements Serializable{


    private String statusCode = "";
    private String name = "";
    /**
     * The field is capitalised while its accessors are getDescription and setDescription; the
     * setter needs no this. because Description and description are different identifiers.
     */
    private String Description = "";
    /**
     * The key and list visuals each come as three independent fields differing only by suffix;
     * nothing here keeps them in step.
     */
    private String keyVisual1x = "";
    private String keyVisual2x = "";
    private String keyVisual3x = "";
    private String listVisual1x = "";
    private String listVisual2x = "";
    private String listVisual3x = "";
    private String termAndCondUrl = "";
    private String howToPlayUrl = "";
    private String marketingLink_text = "";
    private String marketingLink_url = "";
    /**
     * Order is the list's insertion order; nothing here sorts or de-duplicates milestones.
     */
    private ArrayList<Milestones> milestonesList = new ArrayList<>();
    private String schemeRef = "";

    public String getDescription() {
        return Description;
    }

    public String getHowToPlayUrl() {
        return howToPlayUrl;
    }

    public String getKeyVisual1x() {
        return keyVisual1x;
    }

    public String getKeyVisual2x() {
        return keyVisual2x;
    }

    public String getKeyVisual3x() {
        return keyVisual3x;
    }

    public String getListVisual1x() {
        return listVisual1x;
    }

    public String getListVisual2x() {
        return listVisual2x;
    }

    public String getListVisual3x() {
        return listVisual3x;
    }

    public String getMarketingLink_text() {
        return marketingLink_text;
    }

    public String getMarketingLink_url() {
        return marketingLink_url;
    }

    /**
     * Returns the live list, so callers that add or remove milestones change this object directly.
     */
    public ArrayList<Milestones> getMilestonesList() {
        return milestonesList;
    }

    public String getName() {
        return name;
    }

    public String getSchemeRef() {
        return schemeRef;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTermAndCondUrl() {
        return termAndCondUrl;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHowToPlayUrl(String howToPlayUrl) {
        this.howToPlayUrl = howToPlayUrl;
    }

    public void setKeyVisual1x(String keyVisual1x) {
        this.keyVisual1x = keyVisual1x;
    }

    public void setKeyVisual2x(String keyVisual2x) {
        this.keyVisual2x = keyVisual2x;
    }

    public void setKeyVisual3x(String keyVisual3x) {
        this.keyVisual3x = keyVisual3x;
    }

    public void setListVisual1x(String listVisual1x) {
        this.listVisual1x = listVisual1x;
    }

    public void setListVisual2x(String listVisual2x) {
        this.listVisual2x = listVisual2x;
    }

    public void setListVisual3x(String listVisual3x) {
        this.listVisual3x = listVisual3x;
    }

    public void setMarketingLink_text(String marketingLink_text) {
        this.marketingLink_text = marketingLink_text;
    }

    public void setMarketingLink_url(String marketingLink_url) {
        this.marketingLink_url = marketingLink_url;
    }

    /**
     * Stores the given list by reference, so later changes to that list show up here; null
     * replaces the empty default.
     */
    public void setMilestonesList(ArrayList<Milestones> milestonesList) {
        this.milestonesList = milestonesList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchemeRef(String schemeRef) {
        this.schemeRef = schemeRef;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTermAndCondUrl(String termAndCondUrl) {
        this.termAndCondUrl = termAndCondUrl;
    }

    @Override
    public String toString() {
        // Output is labelled Astatic, prints termAndCondUrl under the name termsAndConditions, and
        // leaves out statusCode and howToPlayUrl, so those two never show in logs that use it.
        return "Astatic{" +
                "name='" + name + '\'' +
                ", Description='" + Description + '\'' +
                ", keyVisual1x='" + keyVisual1x + '\'' +
                ", keyVisual2x='" + keyVisual2x + '\'' +
                ", keyVisual3x='" + keyVisual3x + '\'' +
                ", listVisual1x='" + listVisual1x + '\'' +
                ", listVisual2x='" + listVisual2x + '\'' +
                ", listVisual3x='" + listVisual3x + '\'' +
                ", termsAndConditions='" + termAndCondUrl + '\'' +
                ", marketingLink_text='" + marketingLink_text + '\'' +
                ", marketingLink_url='" + marketingLink_url + '\'' +
                ", milestonesList=" + milestonesList +
                ", schemeRef='" + schemeRef + '\'' +
                '}';
    }

}
