package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * Answer of the guest preference service for the hub campaign preferences: the guest's selection
 * and the errors of a request that was refused.
 */
public class HubPreferencesResponseDTO {
    private List<Object> errors;
    private HubPreferenceGuestSelectionDTO hubPreferenceGuestSelection;

    public List<Object> getErrors() {
        return errors;
    }

    public HubPreferenceGuestSelectionDTO getHubPreferenceGuestSelection() {
        return hubPreferenceGuestSelection;
    }
}
