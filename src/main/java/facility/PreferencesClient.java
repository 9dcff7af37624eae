/*
 * Reads and updates a guest's preference selection on the preference service. Each of the three
 * calls targets guest/swid/<current swid>/selection under the preference URL, with guest
 * authentication and a JSON content type. The two GETs differ only in the DTO the response is
 * decoded into, and the PUT sends a PreferenceRequestBody. The swid is read from the
 * authentication manager when each call is made, so the user signed in at that moment determines
 * the path.
 */
package facility;

import com.evtetec.wdpro.facility.dto.HubPreferencesResponseDTO;
import com.evtetec.wdpro.facility.dto.PreferenceGuestResponseDTO;
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.HttpResponse;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.HttpApiClient;

import java.io.IOException;

import javax.inject.Inject;

public class PreferencesClient {


    private HttpApiClient httpApiClient;

    private AuthenticationManager authenticatorManager;

    private FacilityEnvironment facilityEnvironment;


    @Inject
    public PreferencesClient(FacilityEnvironment environment, HttpApiClient httpApiClient, AuthenticationManager authenticatorManager) {
        this.httpApiClient = httpApiClient;
        this.authenticatorManager = authenticatorManager;
        this.facilityEnvironment = environment;
    }

    /**
     * Decodes the selection response as PreferenceGuestResponseDTO.
     */
    public HttpResponse<PreferenceGuestResponseDTO> getGuestPreferences() throws IOException{
            return
                    httpApiClient.get(facilityEnvironment.getPreferenceUrl(), PreferenceGuestResponseDTO.class)
                            .withGuestAuthentication()
                            .appendEncodedPath("guest/swid").appendPath(authenticatorManager.getUserSwid()).appendEncodedPath("selection")
                            .withJsonContentType()
                            .acceptsJson()
                            .execute();
    }


    /**
     * Same request as getGuestPreferences, decoded as HubPreferencesResponseDTO instead.
     */
    public HttpResponse<HubPreferencesResponseDTO> getHubPreferences() throws IOException {
        return httpApiClient.get(facilityEnvironment.getPreferenceUrl(), HubPreferencesResponseDTO.class)
                .withGuestAuthentication()
                .appendEncodedPath("guest/swid").appendPath(authenticatorManager.getUserSwid()).appendEncodedPath("selection")
                .withJsonContentType()
                .acceptsJson()
                .execute();
    }

    /**
     * PUT to the same selection path with preferencesRequest as the JSON body; the response is
     * decoded as HubPreferencesResponseDTO.
     */
    public HttpResponse<HubPreferencesResponseDTO> updateHubPreferences(PreferenceRequestBody preferencesRequest) throws IOException {
        return httpApiClient.put(facilityEnvironment.getPreferenceUrl(), HubPreferencesResponseDTO.class)
                .withGuestAuthentication()
                .appendEncodedPath("guest/swid").appendPath(authenticatorManager.getUserSwid()).appendEncodedPath("selection")
                .withJsonContentType()
                .withBody(preferencesRequest)
                .acceptsJson()
                .execute();
    }

}
