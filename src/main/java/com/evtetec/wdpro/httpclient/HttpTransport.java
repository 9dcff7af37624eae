package com.evtetec.wdpro.httpclient;

import com.squareup.okhttp.OkHttpClient;

/**
 * The app's default HTTP transport: an {@link OkHttpClientAdapter} over a new OkHttp client.
 */
public class HttpTransport extends OkHttpClientAdapter {

	public HttpTransport() {
		super(new OkHttpClient());
	}
}
