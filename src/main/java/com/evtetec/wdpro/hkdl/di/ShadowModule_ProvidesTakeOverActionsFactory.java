/*
 * Produces TakeOverManager.TakeOverActions from ShadowModule. The module method takes no
 * arguments, so the factory holds only the module, and get() goes straight through provideInstance
 * to proxyProvidesTakeOverActions. No caching happens here, so each get() returns the new object
 * the module creates.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.TakeOverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShadowModule_ProvidesTakeOverActionsFactory implements Factory<TakeOverManager.TakeOverActions> {
    private final ShadowModule module;

    public ShadowModule_ProvidesTakeOverActionsFactory(ShadowModule module) {
        this.module = module;
    }

    @Override
    public TakeOverManager.TakeOverActions get() {
        return provideInstance(module);
    }

    public static TakeOverManager.TakeOverActions provideInstance(ShadowModule module) {
        return proxyProvidesTakeOverActions(module);
    }

    public static ShadowModule_ProvidesTakeOverActionsFactory create(ShadowModule module) {
        return new ShadowModule_ProvidesTakeOverActionsFactory(module);
    }

    public static TakeOverManager.TakeOverActions proxyProvidesTakeOverActions(ShadowModule instance) {
        // A null return from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesTakeOverActions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
