package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One scenario of the dashboard-order document (signed in or not, in the park or not) with the
 * modules it shows, in order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DashboardModuleDTO {

    private String id;
    private List<DashboardModuleId> modules;

    public String getId() {
        return id;
    }

    public List<DashboardModuleId> getModules() {
        return modules;
    }
}
