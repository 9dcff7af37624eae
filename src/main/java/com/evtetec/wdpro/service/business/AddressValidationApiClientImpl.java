/*
 * Checks a US postal address by sending a GET request to the validated-postal-address path under
 * the environment's assembly service URL. The address fields go out as query parameters, with
 * public authentication and JSON content-type and accept headers. The reply payload is returned
 * wrapped together with the original input in an AddressValidationResponse.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;
import com.evtetec.wdpro.service.model.AddressValidationServiceResponse;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Address Validation API Client
 */
public class AddressValidationApiClientImpl implements AddressValidationApiClient {

    private OAuthApiClient client;

    private BulkHttpApiClient bulkClient;

    private ProfileEnvironment environment;

    @Inject
    public AddressValidationApiClientImpl(OAuthApiClient apiClient, BulkHttpApiClient bulkClient,
            ProfileEnvironment environment) {
        this.client = apiClient;
        this.bulkClient = bulkClient;
        this.environment = environment;
    }

    @Override
    public AddressValidationResponse validateAddressUS(Address input) throws IOException {
        // A null address fails here with NullPointerException before any request is built.
        Preconditions.checkNotNull(input);

        // The builder is kept in a variable rather than executed in the chain, so the optional
        // line2 parameter can still be added below.
        HttpApiClient.RequestBuilder<AddressValidationServiceResponse> builder = client
                .get(environment.getAssemblyServiceUrl(), AddressValidationServiceResponse.class)
                .withPublicAuthentication()
                .appendEncodedPath("validated-postal-address")
                .withParam("line1", input.getLine1())
                .withParam("city", input.getCity())
                .withParam("state-province", input.getStateOrProvince())
                .withParam("postal-code", input.getPostalCode())
                .withParam("country-code", input.getCountry())
                .setJsonContentType()
                .acceptsJson();

        // line2 is added only when it is non-null. Every other field is passed to withParam
        // whatever its value.
        if (input.getLine2() != null) {
            builder.withParam("line2", input.getLine2());
        }

        // execute performs the network call and may throw IOException. The input address is kept
        // beside the payload in the result.
        return new AddressValidationResponse(input, builder.execute().getPayload());
    }
}
