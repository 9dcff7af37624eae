/*
 * Adds an Accept-Language header to each outgoing request it is given and leaves responses
 * untouched. It never asks for a retry and claims no response status code.
 */
package com.evtetec.wdpro.facility.interceptors;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

public class AcceptLanguageInterceptor implements Interceptor {

    private final DisneyLocale locale;

    public AcceptLanguageInterceptor(DisneyLocale locale) {
        this.locale = locale;
    }

    @Override
    public void intercept(Request<?> request) throws InterceptException {
        // The header value is the language of the locale object fixed at construction, so every
        // request through this instance gets the same source.
        request.putHeader("Accept-Language", locale.getLanguage());
    }

    @Override
    public void intercept(Response<?> response) throws InterceptException {}

    @Override
    public boolean shouldRetryRequest() {
        return false;
    }

    @Override
    public boolean interceptResponse(final int statusCode) {
        return false;
    }
}
