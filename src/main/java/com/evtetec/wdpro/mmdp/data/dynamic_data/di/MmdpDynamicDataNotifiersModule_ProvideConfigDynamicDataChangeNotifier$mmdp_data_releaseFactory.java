/*
 * Creates the change notifier for MmdpConfigDocument data by calling
 * MmdpDynamicDataNotifiersModule.provideConfigDynamicDataChangeNotifier$mmdp_data_release with no
 * arguments. Unlike the CMS notifier factory, it takes no listener set or other dependency, so the
 * module alone holds the stored state.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier;
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument;

public final class MmdpDynamicDataNotifiersModule_ProvideConfigDynamicDataChangeNotifier$mmdp_data_releaseFactory implements Factory<MmdpDynamicDataChangeNotifier<MmdpConfigDocument>> {
  private final MmdpDynamicDataNotifiersModule module;

  public MmdpDynamicDataNotifiersModule_ProvideConfigDynamicDataChangeNotifier$mmdp_data_releaseFactory(
      MmdpDynamicDataNotifiersModule module) {
    this.module = module;
  }

  @Override
  public MmdpDynamicDataChangeNotifier<MmdpConfigDocument> get() {
    // The module method runs again on every call, because this factory keeps no notifier of its
    // own.
    return provideConfigDynamicDataChangeNotifier$mmdp_data_release(module);
  }

  public static MmdpDynamicDataNotifiersModule_ProvideConfigDynamicDataChangeNotifier$mmdp_data_releaseFactory create(
      MmdpDynamicDataNotifiersModule module) {
    return new MmdpDynamicDataNotifiersModule_ProvideConfigDynamicDataChangeNotifier$mmdp_data_releaseFactory(module);
  }

  public static MmdpDynamicDataChangeNotifier<MmdpConfigDocument> provideConfigDynamicDataChangeNotifier$mmdp_data_release(
      MmdpDynamicDataNotifiersModule instance) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigDynamicDataChangeNotifier$mmdp_data_release());
  }
}
