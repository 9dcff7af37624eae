package app.http.interceptor;

import com.evtetec.wdpro.httpclient.HttpClientException;
import com.evtetec.wdpro.httpclient.HttpRequest;
import com.evtetec.wdpro.httpclient.HttpResponse;
import com.evtetec.wdpro.httpclient.Interceptor;

import locale.LocaleKey;

public class LocaleHeaderInterceptor implements Interceptor {

    private final LocaleKey locale;

    public LocaleHeaderInterceptor(LocaleKey locale) {
        this.locale = locale;
    }

    @Override
    public void intercept(HttpRequest<?> request) throws HttpClientException {
        // The language is read from the locale on every request, so each request carries the
        // locale's current language.
        request.addHeader("Accept-Language", locale.getLanguage());
    }

    @Override
    public void intercept(HttpResponse<?> message) throws HttpClientException { }

    @Override
    public boolean interceptResponse(int code) {
        // Returning false leaves responses untouched, and retries are never requested by this
        // interceptor.
        return false;
    }

    @Override
    public boolean shouldRetryRequest() {
        return false;
    }

}
