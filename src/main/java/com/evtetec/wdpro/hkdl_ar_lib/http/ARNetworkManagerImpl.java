/*
 * Fetches the INT_01 asset map through HttpApiClient. Both methods build a request typed to
 * INT_01, call prepare and then validate, send it, and cast the response body. getARAssetMap wraps
 * the body in an INT_01Event through setResult, and the non-event method returns the body as is.
 */
package com.evtetec.wdpro.hkdl_ar_lib.http;

import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import java.io.IOException;

import javax.inject.Inject;

public class ARNetworkManagerImpl implements ARNetworkManager {
    private static final String TAG = "ARNetworkManagerImpl";
    private final AREnvironment AREnvironment;
    private final OAuthApiClient oAuthApiClient;
    private final HttpApiClient httpApiClient;


    /**
     * Dagger builds this through ARNetworkManagerImpl_Factory, which passes the three dependencies
     * in this same order.
     */
    @Inject
    public ARNetworkManagerImpl(HttpApiClient httpApiClient, AREnvironment AREnvironment,
                                OAuthApiClient oAuthApiClient) {
        this.AREnvironment = AREnvironment;
        this.httpApiClient = httpApiClient;
        this.oAuthApiClient = oAuthApiClient;
    }

    @Override
    public ARNetworkManager.INT_01Event getARAssetMap(String url) throws IOException {
        // Both methods follow the same request sequence: newRequest, prepare, validate, then send.
        HttpApiClient.RequestBuilder requestBuilder = httpApiClient.newRequest(url, INT_01.class);
        requestBuilder.prepare();
        requestBuilder.validate();

        // An IOException from send passes straight to the caller. The body comes back untyped, so
        // it is cast to INT_01.
        INT_01 arAssetMap = (INT_01) requestBuilder.send().getBody();

        ARNetworkManager.INT_01Event arAssetMapEvent = new ARNetworkManager.INT_01Event();
        // The caller reads the fetched map from the event's result.
        arAssetMapEvent.setResult(arAssetMap);
        String assetPayload = TAG + " - getARAssetMap INT_01 Payload \n" + arAssetMap.toString();

        return arAssetMapEvent;
    }

    @Override
    public INT_01 getARAssetMap_NonUIEvent(String url) throws IOException {
        HttpApiClient.RequestBuilder requestBuilder = httpApiClient.newRequest(url, INT_01.class);
        requestBuilder.prepare();
        requestBuilder.validate();

        INT_01 arAssetMap = (INT_01) requestBuilder.send().getBody();

        String assetPayload = TAG + " - getARAssetMap_NonUIEvent INT_01 Payload \n" + arAssetMap.toString();
        return arAssetMap;
    }
}
