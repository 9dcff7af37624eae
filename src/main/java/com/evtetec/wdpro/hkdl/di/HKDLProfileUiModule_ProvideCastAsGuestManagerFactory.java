/*
 * Supplies the CastAsGuestManager interface by passing a ProxyFactory and a CastAsGuestManagerImpl
 * to the module's provideCastAsGuestManager, which chooses the object returned for the interface.
 * get calls provideInstance, which resolves both Providers in argument order. The values then go
 * to proxyProvideCastAsGuestManager, the one point where the module is called and null is refused.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager;
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideCastAsGuestManagerFactory implements Factory<CastAsGuestManager> {
	private final HKDLProfileUiModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider;

	/**
	 * The constructor and create store the module and Providers unchecked, so a null among them
	 * only fails later, when get dereferences it.
	 */
	public HKDLProfileUiModule_ProvideCastAsGuestManagerFactory(HKDLProfileUiModule module,
																Provider<ProxyFactory> proxyFactoryProvider,
																Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
		this.module = module;
		this.proxyFactoryProvider = proxyFactoryProvider;
		this.castAsGuestManagerProvider = castAsGuestManagerProvider;
	}

	@Override
	public CastAsGuestManager get() {
		// No result is stored, so repeated get calls each run the full chain again.
		return provideInstance(module, proxyFactoryProvider, castAsGuestManagerProvider);
	}

	public static CastAsGuestManager provideInstance(HKDLProfileUiModule module,
													 Provider<ProxyFactory> proxyFactoryProvider,
													 Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
		return proxyProvideCastAsGuestManager(module, proxyFactoryProvider.get(), castAsGuestManagerProvider.get());
	}

	public static HKDLProfileUiModule_ProvideCastAsGuestManagerFactory create(HKDLProfileUiModule module,
																			  Provider<ProxyFactory> proxyFactoryProvider,
																			  Provider<CastAsGuestManagerImpl> castAsGuestManagerProvider) {
		return new HKDLProfileUiModule_ProvideCastAsGuestManagerFactory(
				module,
				proxyFactoryProvider,
				castAsGuestManagerProvider);
	}

	public static CastAsGuestManager proxyProvideCastAsGuestManager(HKDLProfileUiModule instance,
																	ProxyFactory proxyFactory,
																	CastAsGuestManagerImpl castAsGuestManager) {
		// checkNotNull throws NullPointerException with the quoted message when the module returns
		// null.
		return Preconditions.checkNotNull(instance.provideCastAsGuestManager(proxyFactory, castAsGuestManager), "Cannot return null from a non-@Nullable @Provides method");
	}
}
