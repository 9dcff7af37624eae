/*
 * Opens HTTP connections for the client adapter, routing them through an HTTP proxy when the proxy
 * setting is enabled and its host and port are usable. Each connection gets connect and read
 * timeouts taken from configuration in seconds. The constructor settles the proxy once,
 * openUrlConnection reuses it on every call, and both paths go through the New Relic connection
 * instrumentation.
 */
package com.evtetec.wdpro.park.httpclient.proxy;

import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.HttpUrlConnectionClientAdapter;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.google.common.base.Strings;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.inject.Inject;

@Instrumented
public class HttpUrlConnectionCustomClientAdapter extends HttpUrlConnectionClientAdapter {
	
	/**
	 * Stays null unless setProxyConfig succeeds. openUrlConnection checks it on each call to
	 * choose between proxied and direct connections.
	 */
	private Proxy proxy;
	private Integer serviceTimeout;
	
	@Inject
	public HttpUrlConnectionCustomClientAdapter(ProxySecretConfig proxySecretConfig, ParkLibSecretConfig parkLibSecretConfig) {
		serviceTimeout = parkLibSecretConfig.getServiceTimeout();
		if (proxySecretConfig.getProxyEnabled()) {
			setProxyConfig(parkLibSecretConfig.getProxyIp(), parkLibSecretConfig.getProxyPort());
		}
	}

	@Override
	public HttpURLConnection openUrlConnection(URL url) throws IOException {
		
		HttpURLConnection httpUrlConnection;
		if (proxy != null) {
			httpUrlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnectionWithProxy(url.openConnection(proxy));
		} else {
			httpUrlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
		}
		// The timeout is given in seconds, so a value of 30 becomes 30000 ms. serviceTimeout must
		// be non-null, because it is unboxed here.
		httpUrlConnection.setConnectTimeout(serviceTimeout*1000);
		httpUrlConnection.setReadTimeout(serviceTimeout*1000);
		return httpUrlConnection;
	}
	
	private void setProxyConfig(String host, String port) {
		// Both host and port must be non-empty. Otherwise proxy stays null and connections go
		// direct.
		if (!Strings.isNullOrEmpty(host) && !Strings.isNullOrEmpty(port)) {
			try {
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(port)));
			} catch (Exception e) {
				DLog.e(e, "Exception configuring proxy");
			}
		}
	}

}
