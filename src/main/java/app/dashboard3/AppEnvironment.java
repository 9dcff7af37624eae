/*
 * Holds one set of service endpoints, client identifiers and credentials as plain string fields,
 * and exposes them through many configuration interfaces at once, so a single object can serve the
 * profile, auth, facility, sync, notification, deep-link and other consumers. Every getter except
 * getSite returns its backing field unchanged, with no default, so a field that was never filled
 * reads as null. Several interfaces use generic getter names that read differently named fields,
 * which makes the field name the real guide to what a getter returns. toString renders the class
 * name followed by a JSON dump of the fields.
 */
package app.dashboard3;

import app.config.ServiceConfig;

import app.display.HasCode;

import app.display.HasLabel;

import app.display.HasName;

import app.sync.SyncGatewayConfig;

import app.marketing.PushTokenSource;

import analytics3.FeedLabels;

import app.deeplink.BranchIoEnvironment;

import app.notifications2.NotificationHost;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.park.hubcampaign.CampaignIdentifiable;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import linking.ErrorDescribable;

@Instrumented
public class AppEnvironment
    implements ProfileEnvironment, AuthEnvironment, FacilityEnvironment, ServiceConfig, CommonsEnvironment,
    SyncGatewayConfig, HasLabel, PushTokenSource, FeedLabels, HasCode, CampaignIdentifiable, HasName,
    NotificationHost, BranchIoEnvironment, ErrorDescribable {
  /**
   * Returns a fixed literal rather than a field, so the site value never varies with the loaded
   * configuration.
   */
  @Override
  public String getSite() {
    return "dlr";
  }

  @Override
  public String getChargeAccountWebvanUrl() {
    return chargeAccountWebvanUrl;
  }

  private String chargeAccountWebvanUrl;

  @Override
  public String getLanguageCode() {
    return languageCode;
  }

  private String languageCode;

  @Override
  public String getRegisterURL() {
    return registerURL;
  }

  private String registerURL;

  @Override
  public String getReachabilityUrl() {
    return reachabilityUrl;
  }

  private String reachabilityUrl;

  @Override
  public String getWebBaseUrl() {
    return webBaseUrl;
  }

  private String webBaseUrl;

  @Override
  public String getDomain() {
    return domain;
  }

  private String domain;

  @Override
  public String getApimExpandServiceUrl() {
    return apimExpandServiceUrl;
  }

  private String apimExpandServiceUrl;

  @Override
  public String getAssemblyServiceUrl() {
    return assemblyServiceUrl;
  }

  private String assemblyServiceUrl;

  @Override
  public String getSearchServiceUrl() {
    return searchServiceUrl;
  }

  private String searchServiceUrl;

  /**
   * getPreferenceUrl and getMenuUrl read fields whose names differ from the getter
   * (preferencesServiceUrl, serviceMenuUrl), so renaming either side means checking both.
   */
  @Override
  public String getPreferenceUrl() {
    return preferencesServiceUrl;
  }

  private String preferencesServiceUrl;

  @Override
  public String getMenuUrl() {
    return serviceMenuUrl;
  }

  private String serviceMenuUrl;

  @Override
  public String getXbmsServiceUrl() {
    return xbmsServiceUrl;
  }

  private String xbmsServiceUrl;

  @Override
  public String getSyncGatewayUrl() {
    return syncGatewayUrl;
  }

  private String syncGatewayUrl;

  @Override
  public String getSyncGatewayUser() {
    return syncGatewayUser;
  }

  private String syncGatewayUser;

  @Override
  public String getSyncGatewayPass() {
    return syncGatewayPass;
  }

  private String syncGatewayPass;

  @Override
  public String getSyncGatewayDBSuffix() {
    return syncGatewayDBSuffix;
  }

  private String syncGatewayDBSuffix;

  @Override
  public String getSemiPrivateSyncGatewayUrl() {
    return semiPrivateSyncGatewayUrl;
  }

  private String semiPrivateSyncGatewayUrl;

  @Override
  public String getSemiPrivateSyncGatewayUser() {
    return semiPrivateSyncGatewayUser;
  }

  private String semiPrivateSyncGatewayUser;

  @Override
  public String getSemiPrivateSyncGatewayPass() {
    return semiPrivateSyncGatewayPass;
  }

  private String semiPrivateSyncGatewayPass;

  @Override
  public String getPrivateSyncGatewayUrl() {
    return privateSyncGatewayUrl;
  }

  private String privateSyncGatewayUrl;

  @Override
  public String getGamAssemblyServiceUrl() {
    return gamAssemblyServiceUrl;
  }

  private String gamAssemblyServiceUrl;

  /**
   * The FeedLabels getters map onto the appBoy fields: getFeedId returns appBoyFCMSenderID and
   * getFeedTitle returns appBoyApiKey.
   */
  @Override
  public String getFeedId() {
    return appBoyFCMSenderID;
  }

  private String appBoyFCMSenderID;

  @Override
  public String getFeedTitle() {
    return appBoyApiKey;
  }

  private String appBoyApiKey;

  @Override
  public String getAuthzServiceUrl() {
    return authzServiceUrl;
  }

  private String authzServiceUrl;

  @Override
  public String getAuthzClientId() {
    return authzClientId;
  }

  private String authzClientId;

  /**
   * Its only reader is getToken, further down, which has no field declared beside it.
   */
  private String analyticsEnvironmentFileID;

  @Override
  public String getGrxUrl() {
    return grxUrl;
  }

  private String grxUrl;

  /**
   * getTitle, getCode, getName, getHost, getLabel and getMessage each return one field whose name,
   * not the getter's, identifies the stored value; for example getName yields zendeskHost and
   * getHost yields mobileNotificationServiceBaseUrl.
   */
  @Override
  public String getTitle() {
    return hubPreferenceEnvironment;
  }

  private String hubPreferenceEnvironment;

  @Override
  public String getCode() {
    return healthPreferenceId;
  }

  private String healthPreferenceId;

  @Override
  public String getName() {
    return zendeskHost;
  }

  private String zendeskHost;

  @Override
  public String getHost() {
    return mobileNotificationServiceBaseUrl;
  }

  private String mobileNotificationServiceBaseUrl;

  @Override
  public String getLabel() {
    return personalizationsBaseUrl;
  }

  private String personalizationsBaseUrl;

  @Override
  public String getMessage() {
    return gamEntitlementUrl;
  }

  private String gamEntitlementUrl;

  /**
   * Live and test keys sit in separate fields and both are returned as stored; nothing in this
   * class chooses between them.
   */
  @Override
  public String getLiveBranchKey() {
    return branchIoKey;
  }

  private String branchIoKey;

  @Override
  public String getTestBranchKey() {
    return branchIoTestKey;
  }

  private String branchIoTestKey;

  @Override
  public String getOneIdEnv() {
    return oneIdEnv;
  }

  private String oneIdEnv;

  @Override
  public String getOneViewEnv() {
    return oneViewEnv;
  }

  private String oneViewEnv;

  @Override
  public String getOneIdClientId() {
    return oneIdClientId;
  }

  private String oneIdClientId;

  @Override
  public String getOneIdCssOverrideUrl() {
    return oneIdCssOverrideUrl;
  }

  private String oneIdCssOverrideUrl;

  /**
   * getEndpoint is served by the remote configuration URL field.
   */
  @Override
  public String getEndpoint() {
    return remoteConfigurationUrl;
  }

  private String remoteConfigurationUrl;

  @Override
  public String getApimServiceBaseUrl() {
    return apimServiceBaseUrl;
  }

  private String apimServiceBaseUrl;

  @Override
  public String getProfileServiceBaseUrl() {
    return profileServiceBaseUrl;
  }

  private String profileServiceBaseUrl;

  @Override
  public String getServiceBaseUrl() {
    return serviceBaseUrl;
  }

  private String serviceBaseUrl;

  @Override
  public String getPrivateSessionUrl() {
    return privateSessionUrl;
  }

  private String privateSessionUrl;

  /**
   * Returns analyticsEnvironmentFileID, the field declared after authzClientId.
   */
  @Override
  public String getToken() {
    return analyticsEnvironmentFileID;
  }

  /**
   * Builds a new pretty-printing Gson on each call and serializes through
   * GsonInstrumentation.toJson, giving the simple class name, a newline, then one JSON object with
   * every non-null field, credential fields included; Gson leaves out null fields by default.
   */
  @Override
  public String toString() {
    final Gson gson = new GsonBuilder()
        .setPrettyPrinting()
        .create();
    return getClass().getSimpleName() + "\n" + (
        gson == null
            ? gson.toJson(this)
            : GsonInstrumentation.toJson(gson, this));
  }
}
