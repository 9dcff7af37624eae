/*
 * Serializable bean of twelve strings: a name, a description, a tnc string and three groups of
 * three visuals, plain, list and detail list. Each field starts as "", so getters return empty
 * strings until a setter stores something else, null included. Being Serializable lets it sit
 * inside AStatic's milestone list when that object is serialized.
 */
package com.evtetec.hkdl.estamp.services.model.estamp;

import java.io.Serializable;

public class Milestones implements Serializable {
    private String name = "";
    private String visual1x = "";
    private String visual2x = "";
    private String visual3x = "";
    /**
     * The list and detail-list groups mirror the plain visuals; each of the nine visual fields is
     * set on its own and nothing fills one from another.
     */
    private String listVisual1x = "";
    private String listVisual2x = "";
    private String listVisual3x = "";
    private String detailListVisual1x = "";
    private String detailListVisual2x = "";
    private String detailListVisual3x = "";
    private String description = "";
    /**
     * The tnc value is kept exactly as given, with no check on its form.
     */
    private String tnc = "";

    public String getDescription() {
        return description;
    }

    public String getDetailListVisual1x() {
        return detailListVisual1x;
    }

    public String getDetailListVisual2x() {
        return detailListVisual2x;
    }

    public String getDetailListVisual3x() {
        return detailListVisual3x;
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

    public String getName() {
        return name;
    }

    public String getTnc() {
        return tnc;
    }

    public String getVisual1x() {
        return visual1x;
    }

    public String getVisual2x() {
        return visual2x;
    }

    public String getVisual3x() {
        return visual3x;
    }

    /**
     * Setters store the argument unchanged, with no trimming or null check.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailListVisual1x(String detailListVisual1x) {
        this.detailListVisual1x = detailListVisual1x;
    }

    public void setDetailListVisual2x(String detailListVisual2x) {
        this.detailListVisual2x = detailListVisual2x;
    }

    public void setDetailListVisual3x(String detailListVisual3x) {
        this.detailListVisual3x = detailListVisual3x;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public void setVisual1x(String visual1x) {
        this.visual1x = visual1x;
    }

    public void setVisual2x(String visual2x) {
        this.visual2x = visual2x;
    }

    public void setVisual3x(String visual3x) {
        this.visual3x = visual3x;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, each quoted, under the label Milestones.
        return "Milestones{" +
                "name='" + name + '\'' +
                ", visual1x='" + visual1x + '\'' +
                ", visual2x='" + visual2x + '\'' +
                ", visual3x='" + visual3x + '\'' +
                ", listVisual1x='" + listVisual1x + '\'' +
                ", listVisual2x='" + listVisual2x + '\'' +
                ", listVisual3x='" + listVisual3x + '\'' +
                ", detailListVisual1x='" + detailListVisual1x + '\'' +
                ", detailListVisual2x='" + detailListVisual2x + '\'' +
                ", detailListVisual3x='" + detailListVisual3x + '\'' +
                ", description='" + description + '\'' +
                ", tnc='" + tnc + '\'' +
                '}';
    }

}
