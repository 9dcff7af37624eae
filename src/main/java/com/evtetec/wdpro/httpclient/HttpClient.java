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

/**
 * Sends requests described with a {@link RequestBuilder} through the interceptors of its
 * {@link HttpApiClient.InterceptorFactory} and its {@link HttpClientAdapter}. A status other than
 * 2xx or 3xx is an {@link HttpException} carrying the error body decoded as the request's error type.
 */
public class HttpClient {

	private static final ExecutorService ASYNC = Executors.newCachedThreadPool();

	protected final HttpClientAdapter clientAdapter;
	protected final HttpApiClient.InterceptorFactory interceptorFactory;
	protected final Decoder decoder;

	public HttpClient(HttpClientAdapter clientAdapter, HttpApiClient.InterceptorFactory interceptorFactory, Decoder decoder) {
		this.clientAdapter = Preconditions.checkNotNull(clientAdapter, "The client adapter cannot be null");
		this.interceptorFactory = Preconditions.checkNotNull(interceptorFactory, "The interceptor factory cannot be null");
		this.decoder = Preconditions.checkNotNull(decoder, "The decoder cannot be null");
	}

	/**
	 * A client that opens its connections with the given connector, with no interceptors and the
	 * Gson decoder.
	 */
	public HttpClient(HttpConnector connector) {
		this(connector, ArrayList::new, new Decoder.GsonDecoder());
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
	 * Describes one request: URL path and query, headers, body, timeout, coding and the
	 * interceptors of this request alone.
	 */
	public class RequestBuilder<T> {

		final Request.Method method;
		final Uri.Builder uri;
		final Class<T> payloadClass;
		Decoder decoder = HttpClient.this.decoder;
		Encoder encoder = new Encoder.GsonEncoder();
		Class<?> errorClass = ServerError.class;
		Object body;
		Integer timeout;
		final Map<String, String> headers = new LinkedHashMap<>();
		final List<RequestInterceptor> requestInterceptors = new ArrayList<>();
		final List<ResponseInterceptor> responseInterceptors = new ArrayList<>();

		protected RequestBuilder(Request.Method method, String baseUrl, Class<T> payloadClass) {
			this.method = method;
			this.uri = Uri.parse(Preconditions.checkNotNull(baseUrl, "The base url cannot be null")).buildUpon();
			this.payloadClass = payloadClass;
		}

		public RequestBuilder<T> header(String name, String value) {
			headers.put(name, value);
			return this;
		}

		public RequestBuilder<T> param(String name, String value) {
			uri.appendQueryParameter(name, value);
			return this;
		}

		public RequestBuilder<T> body(Object body) {
			this.body = body;
			return this;
		}

		/**
		 * Connect and read timeout, in milliseconds.
		 */
		public RequestBuilder<T> timeout(int millis) {
			this.timeout = millis;
			return this;
		}

		/**
		 * An interceptor for this request alone, run after the client's own.
		 */
		public RequestBuilder<T> interceptor(Interceptor interceptor) {
			requestInterceptors.add(interceptor);
			responseInterceptors.add(interceptor);
			return this;
		}

		/**
		 * The type that the body of an error answer is decoded as.
		 */
		public RequestBuilder<T> errorType(Class<?> errorClass) {
			this.errorClass = Preconditions.checkNotNull(errorClass);
			return this;
		}

		public RequestBuilder<T> decoder(Decoder decoder) {
			this.decoder = Preconditions.checkNotNull(decoder);
			return this;
		}

		/**
		 * The body sent is JSON.
		 */
		public RequestBuilder<T> withDefaults() {
			return header("Content-Type", "application/json");
		}

		/**
		 * The body asked for is JSON.
		 */
		public RequestBuilder<T> download() {
			return header("Accept", "application/json");
		}

		/**
		 * Asks the Akamai edge in front of the park's services to report its cache handling in
		 * the answer's headers.
		 */
		public RequestBuilder<T> akamai() {
			return header("Pragma", "akamai-x-cache-on, akamai-x-get-cache-key, akamai-x-get-request-id");
		}

		/**
		 * Interceptors that the client adds to every request after its factory's.
		 */
		protected List<Interceptor> clientInterceptors() {
			return new ArrayList<>();
		}

		Request<T> buildRequest() throws IOException {
			Request<T> request = new Request<>(method, new URL(uri.build().toString()), headers, body, payloadClass, errorClass);
			request.setConnectTimeout(timeout);
			request.setReadTimeout(timeout);
			return request;
		}

		/**
		 * Sends the request and waits for its answer.
		 *
		 * @throws HttpException for a status other than 2xx or 3xx
		 */
		public HttpResponse<T> execute() throws IOException {
			List<RequestInterceptor> onRequest = new ArrayList<>();
			List<ResponseInterceptor> onResponse = new ArrayList<>();
			List<Interceptor> interceptors = new ArrayList<>(interceptorFactory.createInterceptors());
			interceptors.addAll(clientInterceptors());
			onRequest.addAll(interceptors);
			onResponse.addAll(interceptors);
			onRequest.addAll(requestInterceptors);
			onResponse.addAll(responseInterceptors);
			Response<T> response = clientAdapter.submit(buildRequest(), decoder, encoder, onRequest, onResponse);
			return new HttpResponse<>(response);
		}

		public Future<HttpResponse<T>> executeAsync() {
			return ASYNC.submit(this::execute);
		}
	}
}
