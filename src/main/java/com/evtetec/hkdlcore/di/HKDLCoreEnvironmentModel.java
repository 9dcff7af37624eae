/*
 * Holds one environment's configuration strings, such as service URLs, client identifiers, keys
 * and sync gateway credentials. It implements five environment interfaces with the same getters,
 * so a single object can be handed out as AuthEnvironment, CommonsEnvironment,
 * FacilityEnvironment, SyncGatewayConfig or HKDLCoreEnvironmentProvider. No setters are declared,
 * so the shown code assigns fields only in the copy constructor. Most getters return a field
 * unchanged. getSite and getLegalDocumentsUrlPath return constants and ignore the fields, so those
 * two values are the same for every instance and every copy.
 */
package com.evtetec.hkdlcore.di;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import app.sync.SyncGatewayConfig;

/**
 * the environment model class
 */

public class HKDLCoreEnvironmentModel implements AuthEnvironment, CommonsEnvironment, FacilityEnvironment,
    SyncGatewayConfig,
    HKDLCoreEnvironmentProvider {

    /**
     * Every field is a String with no default, so each getter that returns a field yields null
     * until a value is assigned.
     */
    private String affiliateId;
    private String apimExpandServiceUrl;
    private String assemblyServiceUrl;
    private String gamAssemblyServiceUrl;
    private String ticketAssignServiceUrl;
    private String ticketConvertServiceUrl;
    private String tickeratorSessionServiceUrl;
    private String bookingServiceUrl;
    private String productFinderUrl;
    private String notificationsMessageUrl;
    private String renlaTixServiceUrl;
    private String languageCode;
    private String profileServiceId;
    private String registrationBeaconId;
    private String registrationBeaconKey;
    private String resetPasswordCampaignId;
    private String resetPasswordSecurityKey;
    private String authzClientId;
    private String authzServiceUrl;
    private String serviceBaseUrl;
    private String grxUrl;
    private String xBandUrl;
    private String baseTicketUrl;
    private String templateId;
    private String profileServiceBaseUrl;
    private String syncGatewayUrl;
    private String syncGatewayUser;
    private String syncGatewayPass;
    private String syncGatewayDBSuffix;
    private String searchServiceUrl;
    private String hkdlBaseUrl;
    private String a2sClientId;
    private String a2sClientSecret;

    /**
     * Leaves all fields null. On such an instance every getter returns null except getSite and
     * getLegalDocumentsUrlPath.
     */
    public HKDLCoreEnvironmentModel() {
    }

    /**
     * Copies all 33 fields from coreEnvironment through its getters, and a null argument throws
     * NullPointerException on the first call. Strings are immutable, so the copy shares values,
     * yet reassigning a field in one object does not affect the other. A field added to the class
     * must also be copied here, or copies keep it null.
     */
    public HKDLCoreEnvironmentModel(HKDLCoreEnvironmentModel coreEnvironment) {
        this.registrationBeaconId = coreEnvironment.getRegistrationBeaconId();
        this.registrationBeaconKey = coreEnvironment.getRegistrationBeaconKey();
        this.languageCode = coreEnvironment.getLanguageCode();
        this.templateId = coreEnvironment.getTemplateId();
        this.affiliateId = coreEnvironment.getAffiliateId();

        this.authzClientId = coreEnvironment.getAuthzClientId();
        this.resetPasswordCampaignId = coreEnvironment.getResetPasswordCampaignId();
        this.resetPasswordSecurityKey = coreEnvironment.getResetPasswordSecurityKey();
        this.profileServiceId = coreEnvironment.getProfileServiceId();

        this.serviceBaseUrl = coreEnvironment.getServiceBaseUrl();
        this.apimExpandServiceUrl = coreEnvironment.getApimExpandServiceUrl();
        this.assemblyServiceUrl = coreEnvironment.getAssemblyServiceUrl();
        this.gamAssemblyServiceUrl = coreEnvironment.getGamAssemblyServiceUrl();
        this.ticketAssignServiceUrl = coreEnvironment.getTicketAssignServiceUrl();
        this.ticketConvertServiceUrl = coreEnvironment.getTicketConvertServiceUrl();
        // The getter name differs from the field: getTickeratorSessionUrl reads
        // tickeratorSessionServiceUrl.
        this.tickeratorSessionServiceUrl = coreEnvironment.getTickeratorSessionUrl();
        this.bookingServiceUrl = coreEnvironment.getBookingUrl();
        this.productFinderUrl = coreEnvironment.getProductFinderUrl();
        this.notificationsMessageUrl = coreEnvironment.getNotificationsMessageUrl();
        this.grxUrl = coreEnvironment.getGrxUrl();
        this.renlaTixServiceUrl = coreEnvironment.getRenlaTixServiceUrl();
        this.authzServiceUrl = coreEnvironment.getAuthzServiceUrl();
        this.baseTicketUrl = coreEnvironment.getBaseTicketUrl();
        // getxBandUrl keeps a lowercase x after get, mirroring the field name xBandUrl.
        this.xBandUrl = coreEnvironment.getxBandUrl();
        this.profileServiceBaseUrl = coreEnvironment.getProfileServiceBaseUrl();
        this.syncGatewayUrl = coreEnvironment.getSyncGatewayUrl();
        this.syncGatewayUser = coreEnvironment.getSyncGatewayUser();
        this.syncGatewayPass = coreEnvironment.getSyncGatewayPass();
        this.syncGatewayDBSuffix = coreEnvironment.getSyncGatewayDBSuffix();
        this.searchServiceUrl = coreEnvironment.getSearchServiceUrl();
        // The base URL getter is spelled getHKDLBaseUrl and carries an override annotation, so its
        // name is fixed by an implemented interface.
        this.hkdlBaseUrl = coreEnvironment.getHKDLBaseUrl();
        this.a2sClientId = coreEnvironment.getA2sClientId();
        this.a2sClientSecret = coreEnvironment.getA2sClientSecret();
    }

    @Override
    public String getA2sClientId() {
        return a2sClientId;
    }

    @Override
    public String getA2sClientSecret() {
        return a2sClientSecret;
    }

    public String getAffiliateId() {
        return affiliateId;
    }

    public String getApimExpandServiceUrl() {
        return apimExpandServiceUrl;
    }

    public String getAssemblyServiceUrl() {
        return assemblyServiceUrl;
    }

    @Override
    public String getAuthzClientId() {
        return authzClientId;
    }

    @Override
    public String getAuthzServiceUrl() {
        return authzServiceUrl;
    }

    public String getBaseTicketUrl() {
        return baseTicketUrl;
    }

    /**
     * Named getBookingUrl although it returns bookingServiceUrl. The copy constructor reads the
     * field under this name.
     */
    public String getBookingUrl() {
        return bookingServiceUrl;
    }

    public String getRenlaTixServiceUrl() {
        return renlaTixServiceUrl;
    }

    public String getGamAssemblyServiceUrl() {
        return gamAssemblyServiceUrl;
    }

    public String getGrxUrl() {
        return grxUrl;
    }

    @Override
    public String getHKDLBaseUrl() {
        return hkdlBaseUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Returns a fixed path string that no field or constructor can change.
     */
    public String getLegalDocumentsUrlPath() {
        return "DisneylandResort;key=dlr_mdx_login";
    }

    public String getNotificationsMessageUrl() {
        return notificationsMessageUrl;
    }

    public String getProductFinderUrl() {
        return productFinderUrl;
    }

    public String getProfileServiceBaseUrl() {
        return profileServiceBaseUrl;
    }

    public String getProfileServiceId() {
        return profileServiceId;
    }

    public String getRegistrationBeaconId() {
        return registrationBeaconId;
    }

    public String getRegistrationBeaconKey() {
        return registrationBeaconKey;
    }

    public String getResetPasswordCampaignId() {
        return resetPasswordCampaignId;
    }

    public String getResetPasswordSecurityKey() {
        return resetPasswordSecurityKey;
    }

    @Override
    public String getSearchServiceUrl() {
        return searchServiceUrl;
    }

    @Override
    public String getServiceBaseUrl() {
        return serviceBaseUrl;
    }

    /**
     * Returns the constant site code "hkdl" for every instance. It overrides an interface method,
     * so code holding one of the implemented interfaces reads the same constant.
     */
    @Override
    public String getSite() {
        return "hkdl";
    }

    @Override
    public String getSyncGatewayDBSuffix() {
        return syncGatewayDBSuffix;
    }

    /**
     * The sync gateway user, password, URL and database suffix getters all override interface
     * methods and return their fields unchanged, including null.
     */
    @Override
    public String getSyncGatewayPass() {
        return syncGatewayPass;
    }

    @Override
    public String getSyncGatewayUrl() {
        return syncGatewayUrl;
    }

    @Override
    public String getSyncGatewayUser() {
        return syncGatewayUser;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns tickeratorSessionServiceUrl under the shorter name getTickeratorSessionUrl.
     */
    public String getTickeratorSessionUrl() {
        return tickeratorSessionServiceUrl;
    }

    public String getTicketAssignServiceUrl() {
        return ticketAssignServiceUrl;
    }

    public String getTicketConvertServiceUrl() {
        return ticketConvertServiceUrl;
    }

    public String getxBandUrl() {
        return xBandUrl;
    }
}
