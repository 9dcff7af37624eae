package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 *	It represents the interface of a Response interceptor
 *
 */
public interface ResponseInterceptor {

	/**
	 * Only when this returns true for the status are intercept and shouldRetryRequest called.
	 */
	boolean interceptResponse(int responseStatusCode);

	void intercept(Response<?> response) throws InterceptException;

	boolean shouldRetryRequest();

	/**
	 * Executed just before the body of the response is received
	 */
	default void responseBodyStart(){};
	
	/**
	 *Executed just after the body of the response was fully received
	 */
	default void responseBodyEnd(){};			
	

	default void interceptException(IOException e) {
	}
}
