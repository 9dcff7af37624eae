/*
 * Creates the change notifier for MmdpCMSDocument data by giving a set of
 * MagicAccessDynamicDataChangeListener<MmdpCMSDocument> to
 * MmdpDynamicDataNotifiersModule.provideCMSDynamicDataChangeNotifier$mmdp_data_release. The
 * listener set comes from a provider, so it can be assembled from several contributions elsewhere
 * in the component. Each get() resolves the set and sends it through the static method. The theme
 * cache notifier factory below yields a listener of the same element type.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;

import java.util.Set;

import dagger.internal.Provider;

public final class MmdpDynamicDataNotifiersModule_ProvideCMSDynamicDataChangeNotifier$mmdp_data_releaseFactory implements Factory<MmdpDynamicDataChangeNotifier<MmdpCMSDocument>> {
  private final MmdpDynamicDataNotifiersModule module;

  /**
   * This provider supplies the whole listener collection as one Set value, not one listener at a
   * time.
   */
  private final Provider<Set<MagicAccessDynamicDataChangeListener<MmdpCMSDocument>>> changeListenersProvider;

  public MmdpDynamicDataNotifiersModule_ProvideCMSDynamicDataChangeNotifier$mmdp_data_releaseFactory(
      MmdpDynamicDataNotifiersModule module,
      Provider<Set<MagicAccessDynamicDataChangeListener<MmdpCMSDocument>>> changeListenersProvider) {
    this.module = module;
    this.changeListenersProvider = changeListenersProvider;
  }

  @Override
  public MmdpDynamicDataChangeNotifier<MmdpCMSDocument> get() {
    // The set is taken at call time, and this factory passes it on unchanged without filtering or
    // copying.
    return provideCMSDynamicDataChangeNotifier$mmdp_data_release(module, changeListenersProvider.get());
  }

  public static MmdpDynamicDataNotifiersModule_ProvideCMSDynamicDataChangeNotifier$mmdp_data_releaseFactory create(
      MmdpDynamicDataNotifiersModule module,
      Provider<Set<MagicAccessDynamicDataChangeListener<MmdpCMSDocument>>> changeListenersProvider) {
    return new MmdpDynamicDataNotifiersModule_ProvideCMSDynamicDataChangeNotifier$mmdp_data_releaseFactory(module, changeListenersProvider);
  }

  public static MmdpDynamicDataChangeNotifier<MmdpCMSDocument> provideCMSDynamicDataChangeNotifier$mmdp_data_release(
      MmdpDynamicDataNotifiersModule instance,
      Set<MagicAccessDynamicDataChangeListener<MmdpCMSDocument>> changeListeners) {
    // A null notifier from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSDynamicDataChangeNotifier$mmdp_data_release(changeListeners));
  }
}
