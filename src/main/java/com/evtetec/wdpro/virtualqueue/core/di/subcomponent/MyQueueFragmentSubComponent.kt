/*
 * Dagger subcomponent that injects a MyQueuesFragment using MyQueueFragmentModule and bindings
 * inherited from VirtualQueueFoundationActivitySubComponent, which exposes its builder.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.MyQueueFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.MyQueuesFragment
import dagger.Subcomponent

/** My Queue Fragment Sub Component */
@Subcomponent(modules = [MyQueueFragmentModule::class])
interface MyQueueFragmentSubComponent {
    /**
     * The parameter type is MyQueuesFragment, so a subclass passed here gets only the members
     * MyQueuesFragment declares or inherits injected.
     */
    fun inject(myQueuesFragment: MyQueuesFragment)

    /** My Queue Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun myQueueFragmentModule(myQueueFragmentModule: MyQueueFragmentModule): Builder
        fun build(): MyQueueFragmentSubComponent
    }
}
