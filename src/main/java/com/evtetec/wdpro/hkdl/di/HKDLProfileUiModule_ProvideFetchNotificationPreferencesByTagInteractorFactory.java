/*
 * Supplies a FetchNotificationPreferencesByTagInteractor by giving a ProxyFactory and a
 * FetchNotificationPreferencesByTagInteractorImpl to the module's
 * provideFetchNotificationPreferencesByTagInteractor, which decides what object is returned under
 * the interface type. get passes the module and both Providers to provideInstance, which resolves
 * the ProxyFactory and then the implementation. Those values go to
 * proxyProvideFetchNotificationPreferencesByTagInteractor, where the module is called and a null
 * result is rejected. No built object is kept, so each get repeats the whole chain.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * create and the public constructor yield the same factory. The static methods let a caller skip
 * the factory instance and work from Providers or from resolved values.
 */
public final class HKDLProfileUiModule_ProvideFetchNotificationPreferencesByTagInteractorFactory
		implements Factory<FetchNotificationPreferencesByTagInteractor> {
	private final HKDLProfileUiModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider;

	public HKDLProfileUiModule_ProvideFetchNotificationPreferencesByTagInteractorFactory(HKDLProfileUiModule module,
																						 Provider<ProxyFactory> proxyFactoryProvider,
																						 Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider) {
		this.module = module;
		this.proxyFactoryProvider = proxyFactoryProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public FetchNotificationPreferencesByTagInteractor get() {
		return provideInstance(module, proxyFactoryProvider, interactorProvider);
	}

	public static FetchNotificationPreferencesByTagInteractor provideInstance(HKDLProfileUiModule module,
																			  Provider<ProxyFactory> proxyFactoryProvider,
																			  Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider) {
		// Java evaluates arguments left to right, so the ProxyFactory Provider runs before the
		// implementation Provider.
		return proxyProvideFetchNotificationPreferencesByTagInteractor(module, proxyFactoryProvider.get(), interactorProvider.get());
	}

	public static HKDLProfileUiModule_ProvideFetchNotificationPreferencesByTagInteractorFactory create(HKDLProfileUiModule module,
																									   Provider<ProxyFactory> proxyFactoryProvider,
																									   Provider<FetchNotificationPreferencesByTagInteractorImpl> interactorProvider) {
		return new HKDLProfileUiModule_ProvideFetchNotificationPreferencesByTagInteractorFactory(
				module,
				proxyFactoryProvider,
				interactorProvider);
	}

	public static FetchNotificationPreferencesByTagInteractor proxyProvideFetchNotificationPreferencesByTagInteractor(HKDLProfileUiModule instance,
																													   ProxyFactory proxyFactory,
																													   FetchNotificationPreferencesByTagInteractorImpl interactor) {
		// A null result becomes a NullPointerException carrying this message.
		return Preconditions.checkNotNull(instance.provideFetchNotificationPreferencesByTagInteractor(proxyFactory, interactor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
