/*
 * A mutable holder of five display strings: three image fields that differ only by suffix, a title
 * and a description. Each field starts as "", so getters return an empty string, not null, until a
 * setter runs. Setters store whatever they get, null included.
 */
package com.evtetec.hkdl.estamp.services.model;

public class RewardIntro {
    /**
     * The 1x, 2x and 3x fields are independent, and setting one never fills the others.
     */
    private String promotionVisual1x = "";
    private String promotionVisual2x = "";
    private String promotionVisual3x = "";
    private String promotionTitle = "";
    private String promotionDesc = "";

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getPromotionVisual1x() {
        return promotionVisual1x;
    }

    public String getPromotionVisual2x() {
        return promotionVisual2x;
    }

    public String getPromotionVisual3x() {
        return promotionVisual3x;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setPromotionVisual1x(String promotionVisual1x) {
        this.promotionVisual1x = promotionVisual1x;
    }

    public void setPromotionVisual2x(String promotionVisual2x) {
        this.promotionVisual2x = promotionVisual2x;
    }

    public void setPromotionVisual3x(String promotionVisual3x) {
        this.promotionVisual3x = promotionVisual3x;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each quoted, under the label RewardIntro; a
        // null field prints as null.
        return "RewardIntro{" +
                "promotionVisual1x='" + promotionVisual1x + '\'' +
                ", promotionVisual2x='" + promotionVisual2x + '\'' +
                ", promotionVisual3x='" + promotionVisual3x + '\'' +
                ", promotionTitle='" + promotionTitle + '\'' +
                ", promotionDesc='" + promotionDesc + '\'' +
                '}';
    }

}
