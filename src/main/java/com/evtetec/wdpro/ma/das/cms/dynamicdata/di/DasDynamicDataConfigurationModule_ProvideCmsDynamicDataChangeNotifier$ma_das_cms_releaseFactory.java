/*
 * Builds the change notifier for CMS documents from the set of change listeners bound in the
 * graph. On each get call the listener set is fetched from its provider and handed to the module's
 * provideCmsDynamicDataChangeNotifier$ma_das_cms_release method. The result is null-checked before
 * it is returned. The CMS dynamic-data factory takes a notifier of exactly this type as one of its
 * inputs.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier;

import java.util.Set;

import javax.inject.Provider;

public final class DasDynamicDataConfigurationModule_ProvideCmsDynamicDataChangeNotifier$ma_das_cms_releaseFactory
    implements Factory<MagicAccessDynamicDataChangeNotifier<DasCMSDocument>> {
  private final DasDynamicDataConfigurationModule module;

  /**
   * The whole collection of listeners arrives as a single Set binding, not as separate listener
   * providers.
   */
  private final Provider<Set<MagicAccessDynamicDataChangeListener<DasCMSDocument>>> listenersProvider;

  public DasDynamicDataConfigurationModule_ProvideCmsDynamicDataChangeNotifier$ma_das_cms_releaseFactory(
      DasDynamicDataConfigurationModule module,
      Provider<Set<MagicAccessDynamicDataChangeListener<DasCMSDocument>>> listenersProvider) {
    this.module = module;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public MagicAccessDynamicDataChangeNotifier<DasCMSDocument> get() {
    // The set is read at call time, so the notifier is built with the listener collection as the
    // graph provides it at that moment.
    return provideCmsDynamicDataChangeNotifier$ma_das_cms_release(module, listenersProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideCmsDynamicDataChangeNotifier$ma_das_cms_releaseFactory create(
      DasDynamicDataConfigurationModule module,
      Provider<Set<MagicAccessDynamicDataChangeListener<DasCMSDocument>>> listenersProvider) {
    return new DasDynamicDataConfigurationModule_ProvideCmsDynamicDataChangeNotifier$ma_das_cms_releaseFactory(module, listenersProvider);
  }

  public static MagicAccessDynamicDataChangeNotifier<DasCMSDocument> provideCmsDynamicDataChangeNotifier$ma_das_cms_release(
      DasDynamicDataConfigurationModule instance,
      Set<MagicAccessDynamicDataChangeListener<DasCMSDocument>> listeners) {
    // The module may not return null; checkNotNullFromProvides turns a null notifier into an
    // immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCmsDynamicDataChangeNotifier$ma_das_cms_release(listeners));
  }
}
