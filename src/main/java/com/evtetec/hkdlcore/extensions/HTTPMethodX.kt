/*
 * Picks the HttpClient request builder that matches this HTTP method for the given URL and
 * response type; the when has no else, so a new method value needs its own branch.
 */
package com.evtetec.hkdlcore.extensions

import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.wdpro.httpclient.HttpClient

fun <T> HTTPMethod.builderForHttpMethod(
    httpApiClient: HttpClient,
    url: String,
    responseType: Class<T>,
): HttpClient.RequestBuilder<T> = when (this) {
    HTTPMethod.GET -> httpApiClient.get(url, responseType)
    HTTPMethod.POST -> httpApiClient.post(url, responseType)
    HTTPMethod.PUT -> httpApiClient.put(url, responseType)
    HTTPMethod.DELETE -> httpApiClient.delete(url, responseType)
}
