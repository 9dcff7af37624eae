package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * POJO for read and parse Hub Campaigns
 *
 */
public class HubCampaignsDTO {

    /**
     * Stays null unless filled by reflection, so callers must check before iterating.
     */
    private List<CampaignsModules> campaigns;

    public List<CampaignsModules> getCampaigns() {
        return campaigns;
    }
}
