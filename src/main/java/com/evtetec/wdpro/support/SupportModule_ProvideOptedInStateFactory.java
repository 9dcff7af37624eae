/*
 * Provides OptedInState through Dagger's Factory with no dependencies. get calls
 * SupportModule.provideOptedInState, which constructs a new OptedInState each time, and the
 * factory keeps no instance between calls.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportModule_ProvideOptedInStateFactory implements Factory<OptedInState> {
  private final SupportModule module;

  public SupportModule_ProvideOptedInStateFactory(SupportModule module) {
    this.module = module;
  }

  @Override
  public OptedInState get() {
    return provideInstance(module);
  }

  public static OptedInState provideInstance(SupportModule module) {
    return proxyProvideOptedInState(module);
  }

  public static SupportModule_ProvideOptedInStateFactory create(SupportModule module) {
    return new SupportModule_ProvideOptedInStateFactory(module);
  }

  public static OptedInState proxyProvideOptedInState(SupportModule instance) {
    // The module's result is null-checked; a null throws NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(
        instance.provideOptedInState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
