/*
 * Assembles the Valdelio location callback. get() reads the deep-link dispatcher, the profile
 * manager and the navigation listener from their providers, in that order, and passes them to
 * ProfileModule.provideNavigationListener. The static method null-checks the callback that comes
 * back.
 */
package app.di;

import app.deeplink.DeepLinkDispatcher;
import app.facility2.ProfileManagerImpl2;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;
import com.evtetec.wdpro.valdelio.Navigation;

import javax.inject.Provider;

/**
 * Builds the Valdelio location callback from the deep link dispatcher, the profile manager, and
 * the navigation listener that ProfileNavigationListenerFactory supplies.
 */
public final class ValdelioDispatchFactory implements dagger.internal.Factory<Navigation.ValdelioLocationCallback> {
  private final ProfileModule module;

  /**
   * The dispatcher comes first in both the constructor and the module call.
   */
  private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  /**
   * This is typed to the concrete class ProfileManagerImpl2, so the graph must bind that class
   * itself, not only an interface it implements.
   */
  private final Provider<ProfileManagerImpl2> hkdlProfileManagerProvider;

  /**
   * Each get() reads this provider afresh, so the callback gets whatever listener the provider
   * returns at that moment.
   */
  private final Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider;

  public ValdelioDispatchFactory(ProfileModule module,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<ProfileManagerImpl2> hkdlProfileManagerProvider,
      Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider) {
    this.module = module;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.hkdlProfileManagerProvider = hkdlProfileManagerProvider;
    this.profileNavigationListenerProvider = profileNavigationListenerProvider;
  }

  @Override
  public Navigation.ValdelioLocationCallback get() {
    return provideValdelioDispatch(module, deepLinkDispatcherProvider.get(), hkdlProfileManagerProvider.get(),
        profileNavigationListenerProvider.get());
  }

  public static ValdelioDispatchFactory create(ProfileModule module,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<ProfileManagerImpl2> hkdlProfileManagerProvider,
      Provider<HKDLProfileNavigationListener> profileNavigationListenerProvider) {
    return new ValdelioDispatchFactory(module, deepLinkDispatcherProvider, hkdlProfileManagerProvider, profileNavigationListenerProvider);
  }

  /**
   * This is named provideValdelioDispatch but calls provideNavigationListener. The three arguments
   * go through in the same order, and a null callback throws NullPointerException.
   */
  public static Navigation.ValdelioLocationCallback provideValdelioDispatch(ProfileModule module,
      DeepLinkDispatcher deepLinkDispatcher, ProfileManagerImpl2 hkdlProfileManager,
      HKDLProfileNavigationListener listener) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigationListener(deepLinkDispatcher, hkdlProfileManager, listener));
  }
}
