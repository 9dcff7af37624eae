/*
 * Holds the base URLs, client credentials and app id that the profile web view, digital pass,
 * unified messaging, virtual queue and location regions modules read through their environment
 * interfaces. It also carries the map key and the map tile template URL. Every getter returns its
 * field as stored, with no default or check, so a field that was never filled comes back as null.
 */
package app.config3;

import app.dashboard3.AppEnvironment;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment;
import com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment;

/**
 * Extending AppEnvironment means one object serves both the app-wide environment and the five
 * module interfaces.
 */
public class ProfileEnvironment2 extends AppEnvironment implements HKDLProfileEnvironment, MmdpEnvironment, UmEnvironment, VirtualQueueEnvironment,
        LocationRegionsEnvironment {
    /**
     * No getter in the shown code falls back to a default if this key is missing.
     */
    private String baiduMapKey;
    private String hkdlProfileWebViewBaseUrl;
    /**
     * MapConfiguration's fallback tile URL appends the map language right after this value, so it
     * must end with its own separator.
     */
    private String mapTilesTemplateUrl;
    private String mmdpServiceUrl;
    private String mmdpOrchestrationServicesUrl;
    private String umClientId;
    /**
     * This is a credential for the messaging service and is handed out unchanged by
     * getUmClientSecret.
     */
    private String umClientSecret;
    private String umBaseServiceUrl;
    private String umAuthServiceUrl;
    private String umAppId;
    private String virtualQueueServiceUrl;
    private String locationServicesBaseUrl;

    @Override // com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
    public String getHKDLProfileWebViewBaseUrl() {
        return this.hkdlProfileWebViewBaseUrl;
    }

    public String getBaiduMapKey() {
        return this.baiduMapKey;
    }

    public String getMapTilesTemplateUrl() {
        return this.mapTilesTemplateUrl;
    }

    /**
     * The digital pass service (MmdpApiClientImpl's pass calls).
     */
    @Override // com.evtetec.wdpro.mmdp.services.MmdpEnvironment
    public String getMmdpServiceUrl() {
        return this.mmdpServiceUrl;
    }

    /**
     * The digital pass eligibility check (the orchestration services).
     */
    @Override // com.evtetec.wdpro.mmdp.services.MmdpEnvironment
    public String getMmdpOrchestrationServicesUrl() {
        return this.mmdpOrchestrationServicesUrl;
    }

    /**
     * The unified messaging service's client, its base and token URLs and the app's id there.
     */
    @Override // com.evtetec.wdpro.ref_unify_messaging.UmEnvironment
    public String getUmClientId() {
        return this.umClientId;
    }

    @Override // com.evtetec.wdpro.ref_unify_messaging.UmEnvironment
    public String getUmClientSecret() {
        return this.umClientSecret;
    }

    @Override // com.evtetec.wdpro.ref_unify_messaging.UmEnvironment
    public String getBaseServiceUrl() {
        return this.umBaseServiceUrl;
    }

    @Override // com.evtetec.wdpro.ref_unify_messaging.UmEnvironment
    public String getAuthServiceUrl() {
        return this.umAuthServiceUrl;
    }

    @Override // com.evtetec.wdpro.ref_unify_messaging.UmEnvironment
    public String getUmAppId() {
        return this.umAppId;
    }

    /**
     * The virtual-queue service (VirtualQueueServiceApiImpl).
     */
    @Override // com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment
    public String getVirtualQueueServiceUrl() {
        return this.virtualQueueServiceUrl;
    }

    /**
     * The location regions service (the regions' API client).
     */
    @Override // com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
    public String getLocationServicesBaseUrl() {
        return this.locationServicesBaseUrl;
    }
}
