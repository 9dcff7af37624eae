/*
 * Exposes one httpclient Interceptor through a read-only property for callers to attach.
 */
package com.evtetec.wdpro.ma.services.di

import com.evtetec.wdpro.httpclient.Interceptor

interface AuthInterceptorProvider {
    val interceptor: Interceptor
}
