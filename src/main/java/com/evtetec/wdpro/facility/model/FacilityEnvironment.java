/*
 * Source of service URLs and a site; menu and preference URLs have empty defaults.
 */
package com.evtetec.wdpro.facility.model;

public interface FacilityEnvironment {

	String getSearchServiceUrl();

	String getSite();

	String getServiceBaseUrl();

	default String getMenuUrl() {
		return "";
	}

    default String getPreferenceUrl() {
        return "";
    }
}
