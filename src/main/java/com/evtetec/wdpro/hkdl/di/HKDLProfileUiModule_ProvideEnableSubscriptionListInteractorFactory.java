/*
 * Supplies an EnableSubscriptionListInteractor by passing a ProxyFactory and an
 * EnableSubscriptionListInteractorImpl to the module's provideEnableSubscriptionListInteractor,
 * which picks the object exposed as the interface. get leads to provideInstance, which resolves
 * the two Providers left to right. Control then passes to
 * proxyProvideEnableSubscriptionListInteractor, which makes the module call and refuses null. Only
 * the module and the two Providers given at construction are held.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideEnableSubscriptionListInteractorFactory
		implements Factory<EnableSubscriptionListInteractor> {
	private final HKDLProfileUiModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<EnableSubscriptionListInteractorImpl> interactorProvider;

	/**
	 * The arguments are stored as given, so a null module or Provider is not caught here and
	 * instead fails on the first get call.
	 */
	public HKDLProfileUiModule_ProvideEnableSubscriptionListInteractorFactory(HKDLProfileUiModule module,
																			  Provider<ProxyFactory> proxyFactoryProvider,
																			  Provider<EnableSubscriptionListInteractorImpl> interactorProvider) {
		this.module = module;
		this.proxyFactoryProvider = proxyFactoryProvider;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public EnableSubscriptionListInteractor get() {
		return provideInstance(module, proxyFactoryProvider, interactorProvider);
	}

	public static EnableSubscriptionListInteractor provideInstance(HKDLProfileUiModule module,
																   Provider<ProxyFactory> proxyFactoryProvider,
																   Provider<EnableSubscriptionListInteractorImpl> interactorProvider) {
		// Both Providers are read once per call, so each get sees whatever they return at that
		// moment.
		return proxyProvideEnableSubscriptionListInteractor(module, proxyFactoryProvider.get(), interactorProvider.get());
	}

	public static HKDLProfileUiModule_ProvideEnableSubscriptionListInteractorFactory create(HKDLProfileUiModule module,
																							Provider<ProxyFactory> proxyFactoryProvider,
																							Provider<EnableSubscriptionListInteractorImpl> interactorProvider) {
		return new HKDLProfileUiModule_ProvideEnableSubscriptionListInteractorFactory(
				module,
				proxyFactoryProvider,
				interactorProvider);
	}

	public static EnableSubscriptionListInteractor proxyProvideEnableSubscriptionListInteractor(HKDLProfileUiModule instance,
																								 ProxyFactory proxyFactory,
																								 EnableSubscriptionListInteractorImpl interactor) {
		// If the module returns null, a NullPointerException with this message is thrown.
		return Preconditions.checkNotNull(instance.provideEnableSubscriptionListInteractor(proxyFactory, interactor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
