/*
 * Dagger subcomponent that injects an IneligibleGuestAdapter.
 * VirtualQueueStackActivitySubComponent exposes its builder, and with an empty module the
 * adapter's members come from ancestor graphs or @Inject constructors.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.IneligibleGuestAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.common.IneligibleGuestAdapter
import dagger.Subcomponent

/** Ineligible Guest Adapter Sub Component */
@Subcomponent(modules = [IneligibleGuestAdapterModule::class])
interface IneligibleGuestAdapterSubComponent {
    fun inject(ineligibleGuestAdapter: IneligibleGuestAdapter)

    /** Ineligible Guest Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Optional, since this module has a no-arg constructor.
        fun ineligibleGuestAdapterModule(ineligibleGuestAdapterModule: IneligibleGuestAdapterModule): Builder
        fun build(): IneligibleGuestAdapterSubComponent
    }
}
