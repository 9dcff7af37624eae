/*
 * Adds a fixed header, holding the value given at construction, to every outgoing request. It
 * leaves responses untouched and never asks for a response to be intercepted or a request to be
 * retried.
 */
package com.evtetec.wdpro.park.httpclient.interceptors;

import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

public class SoftLaunchInterceptor implements Interceptor {

    private final String value;

    public SoftLaunchInterceptor(String value) {
        this.value = value;
    }

    @Override
    public void intercept(Request<?> request) {
        request.putHeader("X-Disney-Internal-PoolOverride-WDPROAPI", value);
    }

    @Override
    public void intercept(Response<?> response) throws InterceptException {
    }

    @Override
    public boolean interceptResponse(int responseCode) {
        return false;
    }

    @Override
    public boolean shouldRetryRequest() {
        return false;
    }
}
