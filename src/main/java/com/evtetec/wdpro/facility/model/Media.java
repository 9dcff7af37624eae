package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import json.JsonName;

import java.io.Serializable;

public class Media implements Serializable {

	@JsonName("Mobile")
    private Optional<MobileThumbnailUrl> mobile;

    public Optional<MobileThumbnailUrl> getMobile() {
        return mobile;
    }
}
