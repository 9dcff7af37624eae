package com.evtetec.wdpro.httpclient;

/**
 * The handlers that turn an answer's body into a request's result.
 */
public final class ResponseHandlers {

	private ResponseHandlers() {
	}

	/**
	 * Hands a JSON object body on as a {@link org.json.JSONObject}, as {@link Decoders.Default} does.
	 */
	public static class Default extends Decoders.Default {
	}
}
