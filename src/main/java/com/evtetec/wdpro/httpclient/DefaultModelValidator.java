package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Checks a decoded payload: a request that expects a model must get one, so an empty body where
 * a model type is expected fails the request.
 */
public class DefaultModelValidator {

	public void validate(Object payload, Type type) throws IOException {
		if (payload == null && type != Void.class && type != Void.TYPE) {
			throw new IOException("Empty response body where " + type + " was expected");
		}
	}
}
