/*
 * Presents two environment configurations, default and alternative, as one environment object
 * whose getters forward to whichever is selected. Selection starts at the default and can be
 * changed only by the first setUseAlternative call, which DynamicHostConfigurator makes once a
 * host has been chosen. The latency-test URL and client-id getters read a fixed environment
 * instead, so both hosts can be probed before any selection exists. A caller that reads getters
 * before selection gets the default's values, and those values may change once the alternative is
 * picked.
 */
package com.evtetec.wdpro.hkdl.settings;

import com.google.common.collect.Maps;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HKDLEnvironmentWrapper extends HKDLEnvironment {

    /**
     * Keys of the environment map; only two exist, so selection is a plain switch between them.
     */
    private enum HKDLEnvironmentType {
        DEFAULT,
        ALTERNATIVE
    }

    /**
     * Starts at DEFAULT so every forwarded getter has a target before any host has been chosen.
     */
    private HKDLEnvironmentType selectedEnvironmentType = HKDLEnvironmentType.DEFAULT;

    /**
     * Filled in the constructor with exactly two entries; a null environment passed in is stored
     * as is and makes the getters that read it throw NullPointerException.
     */
    private Map<HKDLEnvironmentType, HKDLEnvironment> environmentsMap;

    /**
     * Set true by the first setUseAlternative call whatever its argument, which freezes the
     * selection.
     */
    private boolean environmentHasBeenSet;

    public HKDLEnvironmentWrapper(final HKDLEnvironment defaultEnvironment,
                                  final HKDLEnvironment alternativeEnvironment) {
        environmentsMap = Maps.newHashMap();
        environmentsMap.put(HKDLEnvironmentType.DEFAULT, defaultEnvironment);
        environmentsMap.put(HKDLEnvironmentType.ALTERNATIVE, alternativeEnvironment);
    }

    /**
     * Synchronized so that racing probe threads see a single first caller. Example:
     * setUseAlternative(false) then setUseAlternative(true) stays on DEFAULT; true first selects
     * ALTERNATIVE, and a later false does not revert it.
     */
    public synchronized void setUseAlternative(boolean useAlternative) {
        // Only the first call can select the environment.
        if(!environmentHasBeenSet && useAlternative) {
            selectedEnvironmentType = HKDLEnvironmentType.ALTERNATIVE;
        }

        environmentHasBeenSet = true;
    }

    /**
     * Parses the default environment's latency-test string regardless of the current selection; a
     * malformed string is logged and yields null.
     */
    public URL getDefaultLatencyTestURL() {
        URL returnUrl = null;
        try {
            returnUrl = new URL(environmentsMap.get(HKDLEnvironmentType.DEFAULT).getLatencyTestUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return returnUrl;
    }

    /**
     * Same as the default variant but for the alternative environment, also returning null on a
     * malformed string.
     */
    public URL getAlternativeLatencyTestURL() {
        URL returnUrl = null;
        try {
            returnUrl = new URL(environmentsMap.get(HKDLEnvironmentType.ALTERNATIVE).getLatencyTestUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return returnUrl;
    }

    /**
     * Reads the alternative's client id regardless of selection, so a probe request can carry the
     * id that belongs to its own host.
     */
    public String getAlternativeAuthzClientId() {
        return environmentsMap.get(HKDLEnvironmentType.ALTERNATIVE).getAuthzClientId();
    }

    public String getDefaultAuthzClientId() {
        return environmentsMap.get(HKDLEnvironmentType.DEFAULT).getAuthzClientId();
    }

    /**
     * Like every getter overridden below, forwards to the selected environment and ignores this
     * object's inherited values.
     */
    @Override
    public String getLanguageCode() {
        return environmentsMap.get(selectedEnvironmentType).getLanguageCode();
    }

    @Override
    public String getSite() {
        return environmentsMap.get(selectedEnvironmentType).getSite();
    }

    @Override
    public String getAuthzClientId() {
        return environmentsMap.get(selectedEnvironmentType).getAuthzClientId();
    }

    @Override
    public String getRemoteConfigurationUrl() {
        return environmentsMap.get(selectedEnvironmentType).getRemoteConfigurationUrl();
    }

    @Override
    public String getServiceBaseUrl() {
        return environmentsMap.get(selectedEnvironmentType).getServiceBaseUrl();
    }

    @Override
    public String getLanguage() {
        return environmentsMap.get(selectedEnvironmentType).getLanguage();
    }

    @Override
    public String getRegion() {
        return environmentsMap.get(selectedEnvironmentType).getRegion();
    }

    @Override
    public String getApimExpandServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getApimExpandServiceUrl();
    }

    @Override
    public String getAssemblyServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getAssemblyServiceUrl();
    }

    @Override
    public String getGrxUrl() {
        return environmentsMap.get(selectedEnvironmentType).getGrxUrl();
    }

    @Override
    public String getProfileServiceBaseUrl() {
        return environmentsMap.get(selectedEnvironmentType).getProfileServiceBaseUrl();
    }

    @Override
    public String getAuthzServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getAuthzServiceUrl();
    }

    @Override
    public String getPhotoPassServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getPhotoPassServiceUrl();
    }

    @Override
    public String getPhotoPassV2ServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getPhotoPassV2ServiceUrl();
    }

    @Override
    public String getTicketSalesProductServiceUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTicketSalesProductServiceUrl();
    }

    @Override
    public String getTicketSalesCreateOrderUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTicketSalesCreateOrderUrl();
    }

    @Override
    public String getTicketSalesExpressCheckoutUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTicketSalesExpressCheckoutUrl();
    }

    @Override
    public String getTicketSalesCancelOrderUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTicketSalesCancelOrderUrl();
    }

    @Override
    public String getTicketSalesRemoteConfigUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTicketSalesRemoteConfigUrl();
    }

    @Override
    public String getMobileWebTicketsUrl() {
        return environmentsMap.get(selectedEnvironmentType).getMobileWebTicketsUrl();
    }

    @Override
    public String getMobileWebPhotoPassPlusUrl() {
        return environmentsMap.get(selectedEnvironmentType).getMobileWebPhotoPassPlusUrl();
    }

    @Override
    public String getPlaystoreUrl() {
        return environmentsMap.get(selectedEnvironmentType).getPlaystoreUrl();
    }

    @Override
    public String getTickeratorSessionUrl() {
        return environmentsMap.get(selectedEnvironmentType).getTickeratorSessionUrl();
    }

    @Override
    public String getProductFinderUrl() {
        return environmentsMap.get(selectedEnvironmentType).getProductFinderUrl();
    }

    @Override
    public String getBookingUrl() {
        return environmentsMap.get(selectedEnvironmentType).getBookingUrl();
    }

    @Override
    public String getDomain() {
        return environmentsMap.get(selectedEnvironmentType).getDomain();
    }

    /**
     * Follows the current selection, unlike getDefaultLatencyTestURL and
     * getAlternativeLatencyTestURL, which always read a fixed environment.
     */
    @Override
    public String getLatencyTestUrl() {
        return environmentsMap.get(selectedEnvironmentType).getLatencyTestUrl();
    }

    @Override
    public String getMapTilesUrlTemplate() {
        return environmentsMap.get(selectedEnvironmentType).getMapTilesUrlTemplate();
    }

}
