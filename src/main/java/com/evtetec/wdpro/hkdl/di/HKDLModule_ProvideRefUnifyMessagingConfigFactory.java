/*
 * Supplies a RefUnifyMessagingConfig from HKDLModule.provideRefUnifyMessagingConfig, with no
 * dependencies to resolve. get() calls provideInstance, which calls
 * proxyProvideRefUnifyMessagingConfig, and the static methods also let callers that hold only a
 * module get the value directly. No config is stored, so each get() calls the module.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideRefUnifyMessagingConfigFactory
    implements Factory<RefUnifyMessagingConfig> {
  private final HKDLModule module;

  public HKDLModule_ProvideRefUnifyMessagingConfigFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public RefUnifyMessagingConfig get() {
    return provideInstance(module);
  }

  public static RefUnifyMessagingConfig provideInstance(HKDLModule module) {
    return proxyProvideRefUnifyMessagingConfig(module);
  }

  public static HKDLModule_ProvideRefUnifyMessagingConfigFactory create(HKDLModule module) {
    return new HKDLModule_ProvideRefUnifyMessagingConfigFactory(module);
  }

  public static RefUnifyMessagingConfig proxyProvideRefUnifyMessagingConfig(HKDLModule instance) {
    // A null becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRefUnifyMessagingConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
