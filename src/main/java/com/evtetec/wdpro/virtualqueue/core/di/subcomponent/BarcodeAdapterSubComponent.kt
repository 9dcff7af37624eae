/*
 * Dagger subcomponent that injects a BarcodeAdapter. VirtualQueueStackActivitySubComponent
 * supplies its builder, and its module is empty, so injected members resolve from parent bindings.
 */
package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.BarcodeAdapterModule
import com.evtetec.wdpro.virtualqueue.ui.redeem.BarcodeAdapter
import dagger.Subcomponent

/** Barcode Adapter Sub Component */
@Subcomponent(modules = [BarcodeAdapterModule::class])
interface BarcodeAdapterSubComponent {
    fun inject(barcodeAdapter: BarcodeAdapter)

    /** Barcode Adapter Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun barcodeAdapterModule(barcodeAdapterModule: BarcodeAdapterModule): Builder
        // Yields a new graph on each call.
        fun build(): BarcodeAdapterSubComponent
    }
}
