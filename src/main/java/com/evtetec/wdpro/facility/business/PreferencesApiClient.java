/*
 * Reads and writes guest preferences on the preference service, with guest authentication and JSON
 * for both calls. getPreferences fetches data under a path supplied by the caller.
 * putGuestPreferences sends the body to guest/swid/<swid>/selection. Both return the whole
 * Response, so callers check the status and the payload themselves.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dto.PreferenceResponseDTO;
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.io.IOException;

import javax.inject.Inject;

public class PreferencesApiClient {

	private OAuthApiClient httpApiClient;
  private AuthenticationManager authenticatorManager;
  private FacilityEnvironment facilityEnvironment;

  /**
   * Arguments are stored without null checks, so a null only surfaces when a request method uses
   * it.
   */
  @Inject
	public PreferencesApiClient(FacilityEnvironment facilityEnvironment,
                              OAuthApiClient httpApiClient,
                              AuthenticationManager authenticatorManager) {
    this.httpApiClient = httpApiClient;
    this.authenticatorManager = authenticatorManager;
    this.facilityEnvironment = facilityEnvironment;
  }

	public Response<PreferenceResponseDTO> getPreferences(String attribute) throws IOException {
		// The attribute is appended directly after the preference URL as the request path.
		return httpApiClient.get(facilityEnvironment.getPreferenceUrl(), PreferenceResponseDTO.class)
          .withGuestAuthentication()
          .appendEncodedPath(attribute)
          .setJsonContentType()
          .acceptsJson()
          .execute();
	}

	public Response<Void> putGuestPreferences(PreferenceRequestBody preferenceRequestBody) throws IOException {
		// The swid is read from the authentication manager on each call, so the path uses whatever
		// getUserSwid returns at that moment.
		return httpApiClient.put(facilityEnvironment.getPreferenceUrl(), Void.class)
          .withGuestAuthentication()
          .appendEncodedPath("guest/swid")
          .appendPath(authenticatorManager.getUserSwid())
          .appendEncodedPath("selection")
          .setJsonContentType()
          .withBody(preferenceRequestBody)
          .acceptsJson()
          .execute();
	}

}
