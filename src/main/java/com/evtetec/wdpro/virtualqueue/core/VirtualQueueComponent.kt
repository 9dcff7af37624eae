/*
 * Declares the parent of the virtual queue injection graph, from which each activity or fragment
 * builds a child subcomponent by passing in its own module.
 */
package com.evtetec.wdpro.virtualqueue.core

import com.evtetec.wdpro.virtualqueue.core.di.module.VQBaseFragmentModule
import com.evtetec.wdpro.virtualqueue.core.di.module.VirtualQueueFoundationActivityModule
import com.evtetec.wdpro.virtualqueue.core.di.module.VirtualQueueStackActivityModule
import com.evtetec.wdpro.virtualqueue.core.di.subcomponent.VQBaseFragmentSubComponent
import com.evtetec.wdpro.virtualqueue.core.di.subcomponent.VirtualQueueFoundationActivitySubComponent
import com.evtetec.wdpro.virtualqueue.core.di.subcomponent.VirtualQueueStackActivitySubComponent

interface VirtualQueueComponent {
    /**
     * The overload is chosen by the module's type, so each of the three module classes yields its
     * own subcomponent.
     */
    fun plus(module: VirtualQueueFoundationActivityModule): VirtualQueueFoundationActivitySubComponent
    fun plus(module: VirtualQueueStackActivityModule): VirtualQueueStackActivitySubComponent
    fun plus(module: VQBaseFragmentModule): VQBaseFragmentSubComponent
}
