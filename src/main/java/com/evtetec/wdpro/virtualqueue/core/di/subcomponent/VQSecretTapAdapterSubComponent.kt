package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.VQSecretTapAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.common.VirtualQueueSecretTapAdapter
import dagger.Subcomponent

/** Virtual Queue Secret Tap Adapter Sub Component */
@Subcomponent(modules = [VQSecretTapAdapterModule::class])
interface VQSecretTapAdapterSubComponent {
    fun inject(virtualQueueSecretTapAdapter: VirtualQueueSecretTapAdapter)

    /** Virtual Queue Secret Tap Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        // Returns Builder for chaining; the adapter's dependencies must resolve under both
        // activity subcomponents, since each exposes this builder.
        fun vqSecretTapAdapterModule(vqSecretTapAdapterModule: VQSecretTapAdapterModule): Builder
        fun build(): VQSecretTapAdapterSubComponent
    }
}
