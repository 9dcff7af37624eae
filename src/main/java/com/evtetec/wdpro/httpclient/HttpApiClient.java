package com.evtetec.wdpro.httpclient;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The HTTP client every API call of the app goes through: a request is described with a
 * {@link RequestBuilder}, run through the interceptors of the {@link InterceptorFactory} and the
 * interceptors that give it its authentication, and sent by the {@link HttpClientAdapter}.
 */
public class HttpApiClient extends HttpClient {

	public enum LogLevel {
		NONE, BASIC, HEADERS, FULL
	}

	/**
	 * Which token a request carries; {@link OAuthApiClient} adds it.
	 */
	public enum Authentication {
		NONE, PUBLIC, GUEST
	}

	public interface InterceptorFactory {
		List<Interceptor> createInterceptors();
	}

	private static volatile LogLevel logLevel = LogLevel.NONE;

	@Inject
	public HttpApiClient(HttpClientAdapter clientAdapter, InterceptorFactory interceptorFactory, Decoder decoder) {
		super(clientAdapter, interceptorFactory, decoder);
	}

	/**
	 * A client over the given transport with no interceptors and the Gson decoder.
	 */
	public static class DefaultClient extends HttpApiClient {

		public DefaultClient(HttpClientAdapter transport) {
			super(transport, ArrayList::new, new Decoder.GsonDecoder());
		}
	}

	/**
	 * A client that shares the adapter, interceptors and decoder of another.
	 */
	protected HttpApiClient(HttpApiClient client) {
		this(client.clientAdapter, client.interceptorFactory, client.decoder);
	}

	public static LogLevel getLogLevel() {
		return logLevel;
	}

	public static void setLogLevel(LogLevel level) {
		logLevel = Preconditions.checkNotNull(level);
	}

	@Override
	public <T> RequestBuilder<T> get(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.GET, baseUrl, payloadClass);
	}

	@Override
	public <T> RequestBuilder<T> post(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.POST, baseUrl, payloadClass);
	}

	@Override
	public <T> RequestBuilder<T> put(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.PUT, baseUrl, payloadClass);
	}

	@Override
	public <T> RequestBuilder<T> delete(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.DELETE, baseUrl, payloadClass);
	}

	/**
	 * The interceptors that give a request its authentication. A plain client has no token source,
	 * so its requests go out without one.
	 */
	protected List<Interceptor> authenticationInterceptors(Authentication authentication) {
		return new ArrayList<>();
	}

	/**
	 * A request of the app's API clients: the request of {@link HttpClient} with the
	 * authentication it asks for.
	 */
	public class RequestBuilder<T> extends HttpClient.RequestBuilder<T> {

		Authentication authentication = Authentication.NONE;

		protected RequestBuilder(Request.Method method, String baseUrl, Class<T> payloadClass) {
			super(method, baseUrl, payloadClass);
		}

		public RequestBuilder<T> withPublicAuthentication() {
			authentication = Authentication.PUBLIC;
			return this;
		}

		public RequestBuilder<T> withGuestAuthentication() {
			authentication = Authentication.GUEST;
			return this;
		}

		/** The signed-in guest's authentication, as {@link #withGuestAuthentication()}. */
		public RequestBuilder<T> withAuthentication() {
			return withGuestAuthentication();
		}

		/**
		 * Adds path segments that are already encoded; slashes separate segments.
		 */
		public RequestBuilder<T> appendEncodedPath(String path) {
			uri.appendEncodedPath(path);
			return this;
		}

		/**
		 * Adds one path segment, encoding it.
		 */
		public RequestBuilder<T> appendPath(String segment) {
			uri.appendPath(segment);
			return this;
		}

		public RequestBuilder<T> withParam(String name, String value) {
			param(name, value);
			return this;
		}

		public RequestBuilder<T> withHeader(String name, String value) {
			header(name, value);
			return this;
		}

		public RequestBuilder<T> setJsonContentType() {
			return withHeader("Content-Type", "application/json");
		}

		public RequestBuilder<T> withJsonContentType() {
			return setJsonContentType();
		}

		public RequestBuilder<T> setUrlEncodedContentType() {
			encoder = new Encoder.FormEncoder();
			return withHeader("Content-Type", "application/x-www-form-urlencoded");
		}

		public RequestBuilder<T> acceptsJson() {
			return withHeader("Accept", "application/json");
		}

		/**
		 * The headers of a plain JSON service call: a JSON body, and JSON asked for.
		 */
		public RequestBuilder<T> withDefaultHeaders() {
			withDefaults();
			return acceptsJson();
		}

		public RequestBuilder<T> withBody(Object body) {
			body(body);
			return this;
		}

		public RequestBuilder<T> withResponseDecoder(Decoder decoder) {
			decoder(decoder);
			return this;
		}

		public RequestBuilder<T> withRequestEncoder(Encoder encoder) {
			this.encoder = Preconditions.checkNotNull(encoder);
			return this;
		}

		public RequestBuilder<T> withErrorClass(Class<?> errorClass) {
			errorType(errorClass);
			return this;
		}

		public RequestBuilder<T> withRequestInterceptor(RequestInterceptor interceptor) {
			requestInterceptors.add(interceptor);
			return this;
		}

		@Override
		protected List<Interceptor> clientInterceptors() {
			return authenticationInterceptors(authentication);
		}
	}
}
