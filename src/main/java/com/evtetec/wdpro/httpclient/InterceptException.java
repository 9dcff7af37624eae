package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 * 
 *	Exception to represent errors related to the RequestInterceptor and ResponseInterceptor
 *
 */
public class InterceptException extends IOException {

	private static final long serialVersionUID = 1L;

	/**
	 * Being an IOException, it reaches every interceptException call in submit before being
	 * rethrown.
	 */
	public InterceptException() {
		super();
	}

	public InterceptException(Throwable cause) {
		super(cause);
	}

}
