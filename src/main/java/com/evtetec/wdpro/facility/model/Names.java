package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import json.JsonName;

import java.io.Serializable;

public class Names implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonName("MobileLong")
    private Optional<String> mobileLong = Optional.a();

	@JsonName("MobileShort")
    private Optional<String> mobileShort = Optional.a();

    public Optional<String> getMobileLong() {
        return mobileLong;
    }
    
    public Optional<String> getMobileShort() {
        return mobileShort;
    }
}
