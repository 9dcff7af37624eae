/*
 * Supplies the process-wide TokenProvider and caches it in a static field. On a call with nothing
 * cached, it takes the provider from BeansContainer and logs that it fell back; later calls return
 * the cached provider.
 */
package com.evtetec.messaging.mobile.android.lib.webService.session;

import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.webService.TokenProvider;

public class TokenProviders {
    private static TokenProvider tokenProvider;


    public static TokenProvider getTokenProvider() {
        // If BeansContainer returns null, the field stays null, so the fallback and its log line
        // repeat on the next call.
        if (tokenProvider == null) {
            tokenProvider = defaultAuthZTokenProvider();
            Log.i("UMTokenProviders", "Token Provider was not explicitly set and will fall back on defaultAuthZTokenProvider()");
        }
        return tokenProvider;
    }

    public static TokenProvider defaultAuthZTokenProvider() {
        return BeansContainer.getInstance().getTokenProvider();
    }

    public static class NoTokenProviderException extends RuntimeException {
        public NoTokenProviderException() {
            super("No token provider has been set yet! Call TokenProviders.registerNewTokenProvider() before invoking service calls");
        }
    }
}
