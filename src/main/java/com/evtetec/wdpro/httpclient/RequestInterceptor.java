package com.evtetec.wdpro.httpclient;

/**
 * Changes a request (headers) before each round of sending it.
 */
public interface RequestInterceptor {

	void intercept(Request<?> request) throws InterceptException;
}
