package com.evtetec.wdpro.httpclient;

/**
 * An interceptor that sees both the request and the response.
 */
public interface Interceptor extends RequestInterceptor, ResponseInterceptor {
}
