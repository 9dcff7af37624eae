package com.evtetec.wdpro.httpclient;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * The HTTP client every API call of the app goes through: a request is described with a
 * {@link RequestBuilder}, run through the interceptors of the {@link InterceptorFactory} and sent
 * by the {@link HttpClientAdapter}.
 */
public class HttpApiClient {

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

	private static final ExecutorService ASYNC = Executors.newCachedThreadPool();

	protected final HttpClientAdapter clientAdapter;
	protected final InterceptorFactory interceptorFactory;
	protected final Decoder decoder;

	@Inject
	public HttpApiClient(HttpClientAdapter clientAdapter, InterceptorFactory interceptorFactory, Decoder decoder) {
		this.clientAdapter = Preconditions.checkNotNull(clientAdapter, "The client adapter cannot be null");
		this.interceptorFactory = Preconditions.checkNotNull(interceptorFactory, "The interceptor factory cannot be null");
		this.decoder = Preconditions.checkNotNull(decoder, "The decoder cannot be null");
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

	public <T> RequestBuilder<T> get(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.GET, baseUrl, payloadClass);
	}

	public <T> RequestBuilder<T> post(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.POST, baseUrl, payloadClass);
	}

	public <T> RequestBuilder<T> put(String baseUrl, Class<T> payloadClass) {
		return new RequestBuilder<>(Request.Method.PUT, baseUrl, payloadClass);
	}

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
	 * Describes one request: URL path and query, headers, body, coding and authentication.
	 */
	public class RequestBuilder<T> {

		final Request.Method method;
		final Uri.Builder uri;
		final Class<T> payloadClass;
		Decoder decoder = HttpApiClient.this.decoder;
		Encoder encoder = new Encoder.GsonEncoder();
		Class<?> errorClass = ServerError.class;
		Object body;
		Authentication authentication = Authentication.NONE;
		final Map<String, String> headers = new LinkedHashMap<>();
		final List<RequestInterceptor> requestInterceptors = new ArrayList<>();

		protected RequestBuilder(Request.Method method, String baseUrl, Class<T> payloadClass) {
			this.method = method;
			this.uri = Uri.parse(Preconditions.checkNotNull(baseUrl, "The base url cannot be null")).buildUpon();
			this.payloadClass = payloadClass;
		}

		public RequestBuilder<T> withPublicAuthentication() {
			authentication = Authentication.PUBLIC;
			return this;
		}

		public RequestBuilder<T> withGuestAuthentication() {
			authentication = Authentication.GUEST;
			return this;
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
			uri.appendQueryParameter(name, value);
			return this;
		}

		public RequestBuilder<T> withHeader(String name, String value) {
			headers.put(name, value);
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

		public RequestBuilder<T> withBody(Object body) {
			this.body = body;
			return this;
		}

		public RequestBuilder<T> withResponseDecoder(Decoder decoder) {
			this.decoder = Preconditions.checkNotNull(decoder);
			return this;
		}

		public RequestBuilder<T> withRequestEncoder(Encoder encoder) {
			this.encoder = Preconditions.checkNotNull(encoder);
			return this;
		}

		public RequestBuilder<T> withErrorClass(Class<?> errorClass) {
			this.errorClass = Preconditions.checkNotNull(errorClass);
			return this;
		}

		public RequestBuilder<T> withRequestInterceptor(RequestInterceptor interceptor) {
			requestInterceptors.add(interceptor);
			return this;
		}

		Request<T> buildRequest() throws IOException {
			return new Request<>(method, new URL(uri.build().toString()), headers, body, payloadClass, errorClass);
		}

		/**
		 * Sends the request and waits for its answer. A status other than 2xx or 3xx is an
		 * {@link UnSuccessStatusException}.
		 */
		public HttpResponse<T> execute() throws IOException {
			List<RequestInterceptor> onRequest = new ArrayList<>();
			List<ResponseInterceptor> onResponse = new ArrayList<>();
			for (Interceptor i : interceptorFactory.createInterceptors()) {
				onRequest.add(i);
				onResponse.add(i);
			}
			for (Interceptor i : authenticationInterceptors(authentication)) {
				onRequest.add(i);
				onResponse.add(i);
			}
			onRequest.addAll(requestInterceptors);
			Response<T> response = clientAdapter.submit(buildRequest(), decoder, encoder, onRequest, onResponse);
			return new HttpResponse<>(response);
		}

		public Future<HttpResponse<T>> executeAsync() {
			return ASYNC.submit(this::execute);
		}
	}
}
