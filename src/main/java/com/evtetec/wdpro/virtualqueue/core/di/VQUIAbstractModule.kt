/*
 * Declares Dagger Android injectors so the foundation and stack activities, the targets of the
 * deep-link intents, can receive member injection. Neither injector adds any modules of its own.
 */
package com.evtetec.wdpro.virtualqueue.core.di

import com.evtetec.wdpro.virtualqueue.core.VirtualQueueFoundationActivity
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueStackActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Abstract module for Activity injection. */
@Module
abstract class VQUIAbstractModule {

  /**
   * Virtual Queue Foundation Activity
   */
  @ContributesAndroidInjector(modules = [])
  abstract fun contributeVirtualQueueFoundationActivity(): VirtualQueueFoundationActivity

  @ContributesAndroidInjector(modules = [])
  abstract fun contributeVirtualQueueStackActivity(): VirtualQueueStackActivity
}
