/*
 * Holds what one send needs: the method, URL, headers, body, payload and error classes, and
 * optional timeouts. HttpClient.RequestBuilder builds it and passes it to the client adapter
 * together with the interceptor lists.
 */
package com.evtetec.wdpro.httpclient;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request as the client adapter sends it. Interceptors may change its headers before
 * each round; the retry count grows with every round that an interceptor asks to repeat.
 */
public class Request<T> {

	public enum Method {
		GET, POST, PUT, DELETE, PATCH, HEAD
	}

	private final Method method;
	private final URL url;
	/**
	 * A LinkedHashMap keeps headers in insertion order, so a name that is put again keeps its
	 * first position and takes the new value.
	 */
	private final Map<String, String> httpHeaders = new LinkedHashMap<>();
	private final Object requestBody;
	private final Class<T> responsePayloadClass;
	private final Class<?> errorPayloadClass;
	/**
	 * Null means no timeout was set: buildRequest passes the builder's Integer, which stays null
	 * unless timeout(int) was called.
	 */
	private Integer connectTimeout;
	private Integer readTimeout;
	private int retryCount;

	public Request(Method method, URL url, Map<String, String> headers, Object requestBody,
			Class<T> responsePayloadClass, Class<?> errorPayloadClass) {
		this.method = method;
		this.url = url;
		// Copies the builder's headers, so later putHeader calls do not change the builder's map.
		this.httpHeaders.putAll(headers);
		this.requestBody = requestBody;
		this.responsePayloadClass = responsePayloadClass;
		this.errorPayloadClass = errorPayloadClass;
	}

	public Method getMethod() {
		return method;
	}

	public URL getUrl() {
		return url;
	}

	public Map<String, String> getHttpHeaders() {
		return httpHeaders;
	}

	public void putHeader(String name, String value) {
		httpHeaders.put(name, value);
	}

	/**
	 * Same as putHeader: a second value for a name replaces the first rather than adding to it.
	 */
	public void addHeader(String name, String value) {
		putHeader(name, value);
	}

	public Object getRequestBody() {
		return requestBody;
	}

	public Class<T> getResponsePayloadClass() {
		return responsePayloadClass;
	}

	public Class<?> getErrorPayloadClass() {
		return errorPayloadClass;
	}

	public Integer getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(Integer connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public Integer getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(Integer readTimeout) {
		this.readTimeout = readTimeout;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void incrementRetryCount() {
		retryCount++;
	}
}
