package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An {@link HttpUrlConnectionClientAdapter} whose connections are opened by the subclass, which
 * sets them up (timeouts, instrumentation) as its requests need.
 */
public abstract class HttpConnector extends HttpUrlConnectionClientAdapter {

	protected abstract HttpURLConnection openConnection(URL url) throws IOException;

	@Override
	protected HttpURLConnection openUrlConnection(URL url) throws IOException {
		return openConnection(url);
	}
}
