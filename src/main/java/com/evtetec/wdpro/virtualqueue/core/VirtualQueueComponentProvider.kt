/*
 * Exposes one VirtualQueueComponent so callers can get subcomponents from whatever implements
 * this.
 */
package com.evtetec.wdpro.virtualqueue.core

interface VirtualQueueComponentProvider {
    val virtualQueueComponent: VirtualQueueComponent
}
