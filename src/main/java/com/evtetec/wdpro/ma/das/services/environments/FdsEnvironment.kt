package com.evtetec.wdpro.ma.das.services.environments

/**
 * Provides the FDS VAS base URL for an environment.
 * */
interface FdsEnvironment {
    /**
     * Base URL that all requests of this client are resolved against.
     */
    val fdsVasBaseUrl: String
}
