/*
 * Gson-mapped pair of optional mobile display names, read from the "MobileLong" and "MobileShort"
 * keys.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Names implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaulting to absent means the getters return absent rather than null when a key is missing
	 * from the input.
	 */
	@SerializedName("MobileLong")
    private Optional<String> mobileLong = Optional.absent();

	@SerializedName("MobileShort")
    private Optional<String> mobileShort = Optional.absent();

    public Optional<String> getMobileLong() {
        return mobileLong;
    }
    
    public Optional<String> getMobileShort() {
        return mobileShort;
    }
}
