package app.config

/**
 * Supplies the endpoint and service base URL strings for a service.
 */
interface ServiceConfig {
    fun getEndpoint(): String
    fun getServiceBaseUrl(): String
}
