/*
 * Maps accessibility features to a park-module icon string resource and an app value string
 * resource, and lets a display string be attached later. Every constant reports the UNTYPED
 * category, and displayString is the only mutable state. Because each enum constant is one
 * process-wide instance, a value set through setDisplayString is seen by every holder of that
 * constant.
 */
package com.evtetec.wdpro.hkdl.model.facetcategories;

import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.park.R;

public enum AccessibilityCategoryItem implements AccessibilityCategory {
    /**
     * R here is the park module's class from the import, so the app's R, which has the same simple
     * name, must be written fully qualified.
     */
    WHEELCHAIR_MAY_REMAIN(R.string.icon_may_remain_in_wheelchair, com.evtetec.hongkongdisneyland_goo.R.string.may_remain_wheelchair),
    DESIGNATED_AREA_DISABILITIES(R.string.icon_disabilities_designated_viewing, com.evtetec.hongkongdisneyland_goo.R.string.designated_area_disabilities),
    ASSISTIVE_LISTENING(R.string.icon_hearing_impairment, com.evtetec.hongkongdisneyland_goo.R.string.assistive_listening),
    VIDEO_CAPTIONING(R.string.icon_closed_captioning, com.evtetec.hongkongdisneyland_goo.R.string.video_captioning),
    SIGN_LANGUAGE(R.string.icon_sign_language, com.evtetec.hongkongdisneyland_goo.R.string.sign_language),
    WHEELCHAIR_TRANSFER_FROM(R.string.icon_transfer_from_wheelchair, com.evtetec.hongkongdisneyland_goo.R.string.transfer_from_wheelchair),
    AMBULATORY(R.string.icon_ambulatory, com.evtetec.hongkongdisneyland_goo.R.string.ambulatory);
    private int iconResourceId;
    private int valueResourceId;

    /**
     * Null until setDisplayString runs, so getDisplayString returns null before then.
     */
    private String displayString;

    AccessibilityCategoryItem(int iconResourceId, int valueResourceId) {
        this.iconResourceId = iconResourceId;
        this.valueResourceId = valueResourceId;
    }

    @Override
    public FacetCategory.FacetCategoryTypes getFacetCategoryType() {
        // Fixed for all seven constants rather than passed in through the constructor.
        return FacetCategory.FacetCategoryTypes.UNTYPED;
    }

    @Override
    public int getIconResourceId() {
        return this.iconResourceId;
    }

    @Override
    public int getValueResourceId() {
        return this.valueResourceId;
    }

    @Override
    public String getDisplayString() {
        return this.displayString;
    }

    @Override
    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }
}
