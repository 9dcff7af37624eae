/*
 * Interface whose implementers supply one read-only String: the virtual queue service URL.
 */
package com.evtetec.wdpro.virtualqueue.service.model

interface VirtualQueueEnvironment {
    val virtualQueueServiceUrl: String
}
