/*
 * Holds up to three description items read from the JSON keys MobileLong, Ingredients and
 * MobileShort. Each field starts as Optional.absent(), so a getter returns absent rather than null
 * unless deserialization assigns the field.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Descriptions implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("MobileLong")
    private Optional<DescriptionItem> mobileLong = Optional.absent();

    @SerializedName("Ingredients")
    private Optional<DescriptionItem> ingredients = Optional.absent();

    @SerializedName("MobileShort")
    private Optional<DescriptionItem> mobileShort = Optional.absent();

    public Optional<DescriptionItem> getIngredients() {
        return ingredients;
    }

    public Optional<DescriptionItem> getMobileLong() {
        return mobileLong;
    }

    public Optional<DescriptionItem> getMobileShort() {
        return mobileShort;
    }
}
