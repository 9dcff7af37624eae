package com.evtetec.wdpro.ref_unify_messaging

/**
 * Environment for the SDK that provides the config values for the different environments
 */
interface UmEnvironment {

    /**
     * Each getter returns the value for the environment this implementation represents.
     */
    fun getUmAppId(): String

    fun getBaseServiceUrl(): String

    fun getAuthServiceUrl(): String

    fun getUmClientId(): String

    fun getUmClientSecret(): String
}
