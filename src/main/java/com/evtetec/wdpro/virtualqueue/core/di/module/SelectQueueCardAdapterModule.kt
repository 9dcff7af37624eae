/*
 * Dagger module that binds SelectQueueCard to SelectQueueCardImpl;
 * SelectQueueCardAdapterSubComponent installs it.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module

import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCard
import com.evtetec.wdpro.virtualqueue.ui.select_queue.SelectQueueCardImpl
import dagger.Module
import dagger.Provides

/** Select Queue Card Adapter Module */
@Module
class SelectQueueCardAdapterModule {
    /**
     * Unscoped, so every injection site gets its own new instance.
     */
    @Provides
    fun provideSelectQueueCard(): SelectQueueCard {
        return SelectQueueCardImpl()
    }
}
