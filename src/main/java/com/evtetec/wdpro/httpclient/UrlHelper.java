package com.evtetec.wdpro.httpclient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL helpers for values that callers put into a path or query by hand.
 */
public final class UrlHelper {

	private UrlHelper() {
	}

	/**
	 * Encodes a value for a URL query (UTF-8, spaces as %20).
	 */
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
