package com.evtetec.wdpro.commons.settings

/**
 * Reports whether the proxy is enabled. Implementers supply the value.
 */
interface ProxySecretConfig {

    /***
     *
     * @return true if the Proxy is enabled, false otherwise.
     */
    fun getProxyEnabled(): Boolean

}
