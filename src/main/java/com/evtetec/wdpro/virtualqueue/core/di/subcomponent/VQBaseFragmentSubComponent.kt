/*
 * Dagger subcomponent that injects a VirtualQueueBaseFragment. It declares no builder, so a parent
 * must return it from a factory method.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.VirtualQueueBaseFragment
import com.evtetec.wdpro.virtualqueue.core.di.module.VQBaseFragmentModule
import dagger.Subcomponent

/** Virtual Queue Base Fragment Sub Component */
@Subcomponent(modules = [ VQBaseFragmentModule::class])
interface VQBaseFragmentSubComponent {
    fun inject(virtualQueueBaseFragment: VirtualQueueBaseFragment)
}
