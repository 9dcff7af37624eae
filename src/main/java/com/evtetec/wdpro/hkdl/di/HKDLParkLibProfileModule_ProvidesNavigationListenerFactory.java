/*
 * Builds the Navigator.NavigationListener for the profile module from three collaborators: a
 * DeepLinkDispatcher, an HKDLProfileManagerImpl and an HKDLProfileNavigationListener. Each get
 * call goes through provideInstance, which resolves all three Providers and passes the values to
 * proxyProvidesNavigationListener. There the module's providesNavigationListener builds the result
 * and a null is rejected. The factory stores only the module and the Providers, so every get call
 * repeats both the resolution and the module call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.hkdl.model.HKDLProfileManagerImpl;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLParkLibProfileModule_ProvidesNavigationListenerFactory
		implements Factory<Navigator.NavigationListener> {
	private final HKDLParkLibProfileModule module;
	private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
	private final Provider<HKDLProfileManagerImpl> hkdlProfileManagerProvider;
	private final Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider;

	/**
	 * All four arguments are stored as given without checks, so a null module or Provider shows up
	 * as a NullPointerException on the first get call, not here.
	 */
	public HKDLParkLibProfileModule_ProvidesNavigationListenerFactory(HKDLParkLibProfileModule module,
																	  Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
																	  Provider<HKDLProfileManagerImpl> hkdlProfileManagerProvider,
																	  Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider) {
		this.module = module;
		this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
		this.hkdlProfileManagerProvider = hkdlProfileManagerProvider;
		this.profileNavigationListenerProvider = profileNavigationListenerProvider;
	}

	@Override
	public Navigator.NavigationListener get() {
		return provideInstance(module, deepLinkDispatcherProvider, hkdlProfileManagerProvider, profileNavigationListenerProvider);
	}

	public static Navigator.NavigationListener provideInstance(HKDLParkLibProfileModule module,
													 Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
													 Provider<HKDLProfileManagerImpl> hkdlProfileManagerProvider,
													 Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider) {
		// Java evaluates these arguments left to right, so the dispatcher is resolved first, then
		// the profile manager, then the listener. Any side effects of the Providers happen in that
		// order.
		return proxyProvidesNavigationListener(module, deepLinkDispatcherProvider.get(), hkdlProfileManagerProvider.get(), profileNavigationListenerProvider.get());
	}

	public static HKDLParkLibProfileModule_ProvidesNavigationListenerFactory create(HKDLParkLibProfileModule module,
																					Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
																					Provider<HKDLProfileManagerImpl> hkdlProfileManagerProvider,
																					Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider) {
		return new HKDLParkLibProfileModule_ProvidesNavigationListenerFactory(
				module,
				deepLinkDispatcherProvider,
				hkdlProfileManagerProvider,
				profileNavigationListenerProvider);
	}

	public static Navigator.NavigationListener proxyProvidesNavigationListener(HKDLParkLibProfileModule instance,
																	 DeepLinkDispatcher deepLinkDispatcher,
																	 HKDLProfileManagerImpl hkdlProfileManager,
																	 HKDLProfileNavigationListener hkdlProfileNavigationListener) {
		// The module's result is checked for null, and a null return throws NullPointerException
		// with this message instead of being returned.
		return Preconditions.checkNotNull(instance.providesNavigationListener(deepLinkDispatcher, hkdlProfileManager, hkdlProfileNavigationListener), "Cannot return null from a non-@Nullable @Provides method");
	}
}
