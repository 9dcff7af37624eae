/*
 * Sends a Request over HttpURLConnection and turns the reply into a Response, retrying for as long
 * as response interceptors ask for it. Each attempt runs the request interceptors, opens a fresh
 * connection with timeouts, method and headers, writes any body through the encoder, then reads
 * the status. Bodies with 2xx and 3xx statuses are decoded and returned after the response
 * interceptors run. Other statuses decode an error payload; when no interceptor asks for a retry,
 * the loop ends and a status exception carrying that payload is thrown. An IOException raised
 * inside the loop is passed to every response interceptor before it is rethrown.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Strings;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * It defines a {@link HttpClientAdapter} using {@link HttpURLConnection}
 *
 */
@Instrumented
public class HttpUrlConnectionClientAdapter extends HttpClientAdapter {

	/**
	 * Wraps the platform connection in the instrumentation layer before casting it; because the
	 * method is protected, subclasses can change how connections are opened.
	 */
	protected HttpURLConnection openUrlConnection(URL url) throws IOException {
		return (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
	}

	@Override
	public <T> Response<T> submit(Request<T> request, Decoder decoder, Encoder encoder,
			List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors)
					throws IOException {
		HttpURLConnection con = null;
		Response<T> response = null;
		boolean retry = false;
		try {
			do {
				if (HttpApiClient.getLogLevel() != HttpApiClient.LogLevel.NONE) {
					DLog.d("HttpClient submit attempt: %d, method: %s %s", request.getRetryCount(), request.getMethod(),
							request.getUrl());
				}

				// These run at the start of every attempt, so anything an interceptor changes
				// after an error response applies to the retry.
				for (RequestInterceptor r : requestInterceptors) {
					r.intercept(request); // modify the request before starting
											// the retry round
				}

				// A new connection is opened on every attempt, since the previous one has already
				// been read and disconnected.
				con = openUrlConnection(request.getUrl());
				// A null timeout leaves the connection's default in place.
				if (request.getConnectTimeout() != null) {
					con.setConnectTimeout(request.getConnectTimeout());
				}
				if (request.getReadTimeout() != null) {
					con.setReadTimeout(request.getReadTimeout());
				}

				con.setRequestMethod(request.getMethod().name());

				for (Map.Entry<String, String> e : request.getHttpHeaders().entrySet()) {
					con.setRequestProperty(e.getKey(), e.getValue());
				}

				// This relies on the declaration order of LogLevel: any level declared at or after
				// HEADERS also logs headers.
				if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.HEADERS.ordinal()) {
					DLog.d("Headers: " + new Gson().toJson(con.getRequestProperties()));
				}

				// The body must be written before getResponseCode, which is the call that sends
				// the request.
				writeRequestIfNeeded(request, encoder, con);

				int status = con.getResponseCode();

				// A 3xx status reaches this line only if the connection did not follow the
				// redirect itself, and its body is decoded as a normal payload.
				if (isSuccess(status) || isRedirect(status)) {
					T payload = processPayload(con, decoder, request.getResponsePayloadClass(), responseInterceptors);
					response = new Response<T>(payload, status, con.getHeaderFields());
					interceptResponse(responseInterceptors, response);
					return response; // note the response is returned after the
										// execution of all interceptors
				}

				Object errorPayload = processError(con, request.getErrorPayloadClass());
				response = new Response(errorPayload, status, con.getHeaderFields());
				// Retry is checked only for non-2xx/3xx statuses; one interceptor asking for it is
				// enough.
				retry = interceptResponse(responseInterceptors, response);
				if (retry) {
					request.incrementRetryCount();
				}
			} while (retry);
		} catch (IOException e) {
			// This catches connection failures and InterceptException from interceptors. The final
			// status exception is thrown outside the try, so interceptors are not notified of it.
			interceptException(responseInterceptors, e);
			throw e;
		}

		// Reached only when the last attempt got an error status and no interceptor asked for a
		// retry; the payload may be null.
		Object errorPayload = response.getPayload();
		UnSuccessStatusException e = new HttpStatusException(response.getStatusCode(),
				con.getResponseMessage(), errorPayload, con.getHeaderFields());
		DLog.e("HttpUrlConnectionClientAdapter server error", e);

		throw e;
	}

	/**
	 * Output is enabled only for a non-null body. Closeables.close with true logs and swallows an
	 * IOException from close.
	 */
	private <T> void writeRequestIfNeeded(Request<T> request, Encoder encoder, HttpURLConnection con)
			throws IOException {
		OutputStream requestStream = null;
		Object requestPayload = request.getRequestBody();
		if (requestPayload != null) {
			try {
				con.setDoOutput(true);
				requestStream = con.getOutputStream();
				encoder.encode(requestPayload, requestStream);
			} finally {
				if (requestStream != null) {
					Closeables.close(requestStream, true);
				}
			}
		}
	}

	/**
	 * Each interceptor whose interceptResponse(status) returns true gets the response. Retry is
	 * OR-accumulated, so matching interceptors after one that asked for a retry still run.
	 */
	private boolean interceptResponse(List<ResponseInterceptor> responseInterceptors, Response<?> response) throws InterceptException {
		boolean retry = false;
		for(ResponseInterceptor i : responseInterceptors){
			if(i.interceptResponse(response.getStatusCode())){
				i.intercept(response);
				retry |= i.shouldRetryRequest();
			}
		}
		return retry;
	}
	
	private void interceptException(List<ResponseInterceptor> responseInterceptors, IOException e) {
		for(ResponseInterceptor i : responseInterceptors){
			i.interceptException(e);
		}
	}
	

	/**
	 * Every exception is caught and logged, so this returns null or a partly filled payload
	 * instead of failing. For ServerError types the body is first read as a string so it can serve
	 * as the message.
	 */
	private Object processError(HttpURLConnection con, Class<?> errorPayloadClass) {
		InputStream errorStream = null;
		Object errorPayload = null;
		try {
			errorStream = con.getErrorStream();
			InputStreamReader inputStreamReader = new InputStreamReader(errorStream);
			Gson gson = new Gson();
			if(ServerError.class.isAssignableFrom(errorPayloadClass)){
				String responseMessage = CharStreams.toString(inputStreamReader);
				try {
					errorPayload = gson.fromJson(responseMessage, errorPayloadClass);
					// After a successful parse, the fallback message becomes the status line's
					// reason phrase instead of the raw body.
					responseMessage = con.getResponseMessage();
				} catch (JsonParseException e2) {
					DLog.d(e2, "JsonParseException caught, proceeding with different reader");
					// Parsing "{}" yields an instance with no fields taken from JSON, so the raw
					// body below becomes its message.
					errorPayload = gson.fromJson("{}", errorPayloadClass);
				}
				// falls back to the raw body as message when it could not be parsed
				if (Strings.isNullOrEmpty(((ServerError) errorPayload).getErrorMessage())) {
					((ServerError) errorPayload).setErrorMessage(responseMessage);
				}
			}else{
				// Other classes are parsed straight from the stream, with no message fallback.
				errorPayload = gson.fromJson(inputStreamReader, errorPayloadClass);
			}
		} catch (Exception e) {			
			DLog.d(e, "There was no valid server error JSON coming from the server.");
		} finally {
			try {
				closeConnection(errorStream, con);
			} catch (IOException e) {
				DLog.d(e, "There was an error closing the connection");
			}
		}
		return errorPayload;
	}

	/**
	 * responseBodyStart and responseBodyEnd bracket the read; the end callbacks run in finally
	 * even when decoding throws.
	 */
	private <T> T processPayload(HttpURLConnection con, Decoder decoder, Class<T> responseClass,
			List<ResponseInterceptor> interceptors) throws IOException {
		InputStream inputStream = null;
		try {
			for (ResponseInterceptor i : interceptors) {
				i.responseBodyStart();
			}
			inputStream = con.getInputStream();
			return (T) decoder.decode(inputStream, responseClass);
		} finally {
			for (ResponseInterceptor i : interceptors) {
				i.responseBodyEnd();
			}
			closeConnection(inputStream, con);
		}
	}

	/**
	 * The disconnect is skipped when no stream was obtained, for example when getInputStream
	 * threw.
	 */
	private void closeConnection(InputStream inputStream, HttpURLConnection con) throws IOException {
		if (inputStream != null) {
			Closeables.close(inputStream, true);
			con.disconnect();
		}
	}

	/**
	 * Both ranges are inclusive, so 300 and 399 both count as redirects.
	 */
	private boolean isRedirect(int status) {
		return status >= 300 && status <= 399;
	}

	private boolean isSuccess(int status) {
		return status >= 200 && status <= 299;
	}
}
