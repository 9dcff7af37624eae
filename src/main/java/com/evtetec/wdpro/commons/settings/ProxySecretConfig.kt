package com.evtetec.wdpro.commons.settings

/**
 * Reports whether the proxy is enabled. Implementers supply the value.
 */
interface ProxySecretConfig {

    /***
     *
     * true if the Proxy is enabled, false otherwise (Java reads it as getProxyEnabled()).
     */
    val proxyEnabled: Boolean

}
