/*
 * Supplies a DisableSubscriptionListInteractor by handing a ProxyFactory and a
 * DisableSubscriptionListInteractorImpl to the module's provideDisableSubscriptionListInteractor,
 * which decides the object returned for the interface type. Control runs from get to
 * provideInstance, where both Providers are resolved, ProxyFactory first. It then goes on to
 * proxyProvideDisableSubscriptionListInteractor, where the module is called and a null result is
 * refused. The factory shares no state beyond the module and the two Providers it was built with.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing built is cached here, so each get call resolves both Providers again and calls the
 * module again.
 */
public final class HKDLProfileUiModule_ProvideDisableSubscriptionListInteractorFactory
		implements Factory<DisableSubscriptionListInteractor> {
	private final HKDLProfileUiModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<DisableSubscriptionListInteractorImpl> interactorProvider;

	public HKDLProfileUiModule_ProvideDisableSubscriptionListInteractorFactory(HKDLProfileUiModule module,
																			   Provider<ProxyFactory> proxyFactoryProvider,
																			   Provider<DisableSubscriptionListInteractorImpl> interactorProvider) {
		this.module = module;
		this.proxyFactoryProvider = proxyFactoryProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public DisableSubscriptionListInteractor get() {
		return provideInstance(module, proxyFactoryProvider, interactorProvider);
	}

	public static DisableSubscriptionListInteractor provideInstance(HKDLProfileUiModule module,
																	Provider<ProxyFactory> proxyFactoryProvider,
																	Provider<DisableSubscriptionListInteractorImpl> interactorProvider) {
		return proxyProvideDisableSubscriptionListInteractor(module, proxyFactoryProvider.get(), interactorProvider.get());
	}

	public static HKDLProfileUiModule_ProvideDisableSubscriptionListInteractorFactory create(HKDLProfileUiModule module,
																							 Provider<ProxyFactory> proxyFactoryProvider,
																							 Provider<DisableSubscriptionListInteractorImpl> interactorProvider) {
		return new HKDLProfileUiModule_ProvideDisableSubscriptionListInteractorFactory(
				module,
				proxyFactoryProvider,
				interactorProvider);
	}

	/**
	 * Callers that already hold both resolved values can call this directly and still get the null
	 * check.
	 */
	public static DisableSubscriptionListInteractor proxyProvideDisableSubscriptionListInteractor(HKDLProfileUiModule instance,
																								  ProxyFactory proxyFactory,
																								  DisableSubscriptionListInteractorImpl interactor) {
		// A null return raises NullPointerException with this message.
		return Preconditions.checkNotNull(instance.provideDisableSubscriptionListInteractor(proxyFactory, interactor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
