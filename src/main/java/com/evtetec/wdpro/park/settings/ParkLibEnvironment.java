/*
 * Holds a flat set of string settings: service and web URLs, client identifiers, sync gateway
 * credentials, messaging client credentials, and push and analytics keys. One class implements
 * eleven environment interfaces, so a single object can be passed wherever any of them is needed.
 * Every getter except getSite returns one field unchanged, with no defaulting or validation.
 * Nothing in the class body writes these fields, so unless something outside these methods sets
 * them, each getter returns null.
 */
package com.evtetec.wdpro.park.settings;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.config.model.RemoteConfigEnvironment;
import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.park.adobe.AdobeExperienceEnvironment;
import com.evtetec.wdpro.park.braze.BrazeEnvironment;
import com.evtetec.wdpro.park.environment.BriteRelEnvironment;
import com.evtetec.wdpro.park.environment.PreferencesEnvironment;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

public class ParkLibEnvironment implements CommonsEnvironment, RemoteConfigEnvironment, CouchBaseEnvironment, FacilityEnvironment, AuthEnvironment, AdobeExperienceEnvironment, BrazeEnvironment, BriteRelEnvironment, PreferencesEnvironment, UmEnvironment, ProfileEnvironment {

    /**
     * The field ends in "ID" while its getter spells "Id"; JavaBeans introspection names the
     * property after the getter, so the two names differ in case.
     */
    private String analyticsEnvironmentFileID;

    private String languageCode;
    private String authzClientId;
    private String oneIdEnv;
    private String oneIdClientId;
    private String oneIdCssOverrideUrl;
    private String remoteConfigurationUrl;
    private String serviceBaseUrl;
    private String webBaseUrl;
    private String reachabilityUrl;
    private String serviceMenuUrl;
    private String apimExpandServiceUrl;
    private String assemblyServiceUrl;
    private String assemblyHighTrustServiceUrl;
    private String grxUrl;
    private String profileServiceBaseUrl;
    private String authzServiceUrl;
    private String domain;
    private String oneViewEnv;
    private String apimServiceBaseUrl;
    private String registerURL;
    /**
     * The sync gateway password, like umClientSecret below, is stored and returned as an ordinary
     * String; no getter masks or transforms it.
     */
    private String syncGatewayUser;
    private String syncGatewayPass;
    private String syncGatewayUrl;
    private String syncGatewayDBSuffix;
    private String personalizationsBaseUrl;
    private String appBoyApiKey;
    private String appBoyFCMSenderID;
    private String searchServiceUrl;
    private String preferencesServiceUrl;
    private String healthPreferenceId;

    private String umClientId;
    private String umClientSecret;
    private String umBaseServiceUrl;
    private String umAuthServiceUrl;
    private String umAppId;

    public String getAnalyticsEnvironmentFileId() { return analyticsEnvironmentFileID; }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getAuthzClientId() {
        return authzClientId;
    }

    public String getOneIdEnv() {
        return oneIdEnv;
    }

    public String getOneIdClientId() {
        return oneIdClientId;
    }

    public String getOneIdCssOverrideUrl() {
        return oneIdCssOverrideUrl;
    }

    public String getRemoteConfigurationUrl() {
        return remoteConfigurationUrl;
    }

    public String getServiceBaseUrl() {
        return serviceBaseUrl;
    }

    public String getWebBaseUrl() {
        return webBaseUrl;
    }

    public String getReachabilityUrl() {
        return reachabilityUrl;
    }

    /**
     * Returns serviceMenuUrl; the getter name drops "service", so searching for a menuUrl field
     * finds nothing.
     */
    public String getMenuUrl() {
        return serviceMenuUrl;
    }

    public String getApimExpandServiceUrl() {
        return apimExpandServiceUrl;
    }

    public String getAssemblyServiceUrl() {
        return assemblyServiceUrl;
    }

    /**
     * Getter and field order their words differently: this returns assemblyHighTrustServiceUrl.
     */
    public String getHighTrustAssemblyServiceUrl() {
        return assemblyHighTrustServiceUrl;
    }

    public String getGrxUrl() {
        return grxUrl;
    }

    public String getProfileServiceBaseUrl() {
        return profileServiceBaseUrl;
    }

    public String getAuthzServiceUrl() {
        return authzServiceUrl;
    }

    public String getDomain() {
        return domain;
    }

    public String getOneViewEnv() {
        return oneViewEnv;
    }

    public String getApimServiceBaseUrl() {return apimServiceBaseUrl;}

    public String getRegisterURL() {
        return registerURL;
    }

    public String getSyncGatewayUser() {
        return syncGatewayUser;
    }

    public String getSyncGatewayPass() {
        return syncGatewayPass;
    }

    public String getSyncGatewayUrl() {
        return syncGatewayUrl;
    }

    public String getSyncGatewayDBSuffix() {
        return syncGatewayDBSuffix;
    }

    public String getPersonalizationsBaseUrl() {
        return personalizationsBaseUrl;
    }

    public String getAppBoyApiKey(){ return appBoyApiKey; }

    public String getAppBoyFCMSenderID(){ return appBoyFCMSenderID; }

    public String getSearchServiceUrl(){ return searchServiceUrl; }

    /**
     * Returns preferencesServiceUrl; the getter name drops "Service" and the plural.
     */
    public String getPreferenceUrl(){return preferencesServiceUrl;}

    /**
     * One of only two methods here marked as an interface override. It returns the field with no
     * fallback, so an unset preference id reaches callers as null.
     */
    @Override
    public String getHealthPreferenceId() {
        return healthPreferenceId;
    }

    public String getUmClientId() {
        return umClientId;
    }

    public String getUmClientSecret() {
        return umClientSecret;
    }

    /**
     * This getter and getAuthServiceUrl below drop the "um" prefix: they return umBaseServiceUrl
     * and umAuthServiceUrl.
     */
    public String getBaseServiceUrl() {
        return umBaseServiceUrl;
    }

    public String getAuthServiceUrl() {
        return umAuthServiceUrl;
    }

    public String getUmAppId() {
        return umAppId;

    }

    /**
     * Unlike every other getter, this reads no field and returns the same literal on every call,
     * so configuring an instance cannot change it.
     */
    @Override
    public String getSite() {
        return "dlr";
    }

}
