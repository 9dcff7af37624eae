/*
 * Before each request is sent, checks whether the device has a connected active network. When it
 * has none, it fails the request with an InterceptException wrapping an IOException that names the
 * URL. Responses pass through untouched, and requests are never retried.
 */
package com.evtetec.wdpro.httpclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Fails a request at once, before a connection is tried, when the device has no connected
 * network.
 */
public class ConnectivityInterceptor implements Interceptor {

	private final Context context;

	@Inject
	public ConnectivityInterceptor(Context context) {
		// Only the application context is kept, so no shorter-lived context is held by the
		// interceptor.
		this.context = context.getApplicationContext();
	}

	@Override
	public void intercept(Request<?> request) throws InterceptException {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as no network.
		NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
		if (network == null || !network.isConnected()) {
			throw new InterceptException(new IOException("No network connection for " + request.getUrl()));
		}
	}

	@Override
	public boolean interceptResponse(int responseStatusCode) {
		return false;
	}

	@Override
	public void intercept(Response<?> response) {
	}

	@Override
	public boolean shouldRetryRequest() {
		return false;
	}
}
