/*
 * Provides the RefUnifyMessaging interface by handing a ProxyFactory and the concrete
 * RefUnifyMessagingImpl to HKDLProfileUiModule.provideRefUnifyMessaging. RefUnifyMessaging is the
 * type that ProvideLightBoxSessionManagerFactory in this package takes as its messaging
 * dependency. Both Providers are read on every get(), and the module method runs once per call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideRefUnifyMessagingFactory implements Factory<RefUnifyMessaging> {
  private final HKDLProfileUiModule module;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  /**
   * Holds the implementation type, while callers of this factory see only the RefUnifyMessaging
   * interface returned by the module.
   */
  private final Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider;

  public HKDLProfileUiModule_ProvideRefUnifyMessagingFactory(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider) {
    this.module = module;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.refUnifyMessagingProvider = refUnifyMessagingProvider;
  }

  @Override
  public RefUnifyMessaging get() {
    return provideInstance(module, proxyFactoryProvider, refUnifyMessagingProvider);
  }

  public static RefUnifyMessaging provideInstance(HKDLProfileUiModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider) {
    // Left-to-right evaluation reads the ProxyFactory, then the implementation, before the module
    // runs, so a throwing Provider prevents the module call.
    return proxyProvideRefUnifyMessaging(module, proxyFactoryProvider.get(), refUnifyMessagingProvider.get());
  }

  public static HKDLProfileUiModule_ProvideRefUnifyMessagingFactory create(
      HKDLProfileUiModule module, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<RefUnifyMessagingImpl> refUnifyMessagingProvider) {
    return new HKDLProfileUiModule_ProvideRefUnifyMessagingFactory(module, proxyFactoryProvider, refUnifyMessagingProvider);
  }

  public static RefUnifyMessaging proxyProvideRefUnifyMessaging(HKDLProfileUiModule instance,
      ProxyFactory proxyFactory, RefUnifyMessagingImpl refUnifyMessagingImpl) {
    // The module may not return null here, because checkNotNull converts that into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefUnifyMessaging(proxyFactory, refUnifyMessagingImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
