/*
 * HTTP interceptor that tags outgoing requests with an Accept-Language header taken from the
 * LocaleKey given at construction, and leaves responses untouched.
 */
package app.http.interceptor;

import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

import locale.LocaleKey;

public class LocaleHeaderInterceptor implements Interceptor {

    private final LocaleKey locale;

    public LocaleHeaderInterceptor(LocaleKey locale) {
        this.locale = locale;
    }

    @Override
    public void intercept(Request<?> request) throws InterceptException {
        // The language is read from the LocaleKey on each request rather than cached here.
        request.addHeader("Accept-Language", locale.getLanguage());
    }

    @Override
    public void intercept(Response<?> message) throws InterceptException { }

    /**
     * Returns false for every status code, whatever the response.
     */
    @Override
    public boolean interceptResponse(int code) {
        return false;
    }

    @Override
    public boolean shouldRetryRequest() {
        return false;
    }

}
