/*
 * Gson-mapped media holder whose "Mobile" key supplies an optional mobile thumbnail; the field has
 * no absent default, so the getter may return null.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

	@SerializedName("Mobile")
    private Optional<MobileThumbnailUrl> mobile;

    public Optional<MobileThumbnailUrl> getMobile() {
        return mobile;
    }
}
