package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.Collections;
import java.util.List;

/**
 * The wait-times response of a park: one entry per facility.
 */
public class WaitTimeResponseDTO {

    private List<WaitTimeInfo> entries;

    /**
     * Never null.
     */
    public List<WaitTimeInfo> getEntries() {
        return entries != null ? entries : Collections.<WaitTimeInfo>emptyList();
    }
}
