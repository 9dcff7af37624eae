package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.util.List;

/**
 * Sends a {@link Request} over a concrete HTTP stack and decodes its answer.
 */
public abstract class HttpClientAdapter {

	public abstract <T> Response<T> submit(Request<T> request, Decoder decoder, Encoder encoder,
			List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors)
			throws IOException;
}
