/*
 * An exception that carries an HTTP status code and, by default, a message that names it.
 */
package com.evtetec.wdpro.ma.support.core.result

class NetworkStatusException(val statusCode: Int, override val message: String = "Unexpected status code: $statusCode") :
    Exception(message)
