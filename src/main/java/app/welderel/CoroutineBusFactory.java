/*
 * Supplies manager instances through Dagger's Factory contract from a coroutine dispatcher, a
 * database holder, an authentication manager and an Otto bus. get() resolves the four providers
 * and passes them to newInstance, which calls the constructor; create() is a static form of the
 * constructor.
 */
package app.welderel;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Produces a WeldeRelManagerImpl whatever the class name suggests. Each get() builds a new
 * manager.
 */
public final class CoroutineBusFactory implements Factory<WeldeRelManagerImpl> {
  /**
   * Providers are stored unresolved and asked for values only inside get().
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * The field name says factory, but the type is WeldeRelDatabaseHolder, and that is what the
   * manager receives.
   */
  private final Provider<WeldeRelDatabaseHolder> weldeRelFactoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Bus is Otto's event bus, and whatever instance the provider returns is handed straight to the
   * manager.
   */
  private final Provider<Bus> busProvider;

  /**
   * No null checks are made, so a missing provider shows up only when get() calls it.
   */
  public CoroutineBusFactory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WeldeRelDatabaseHolder> weldeRelFactoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Bus> busProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.weldeRelFactoryProvider = weldeRelFactoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CoroutineBusFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<WeldeRelDatabaseHolder> weldeRelFactoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Bus> busProvider) {
    return new CoroutineBusFactory(
        coroutineDispatcherProvider,
        weldeRelFactoryProvider,
        authenticationManagerProvider,
        busProvider);
  }

  /**
   * The argument order must match WeldeRelManagerImpl's constructor: dispatcher, holder,
   * authentication manager, bus.
   */
  public static WeldeRelManagerImpl newInstance(
      CoroutineDispatcher coroutineDispatcher,
      WeldeRelDatabaseHolder weldeRelFactory,
      AuthenticationManager authenticationManager,
      Bus bus) {
    return new WeldeRelManagerImpl(
        coroutineDispatcher, weldeRelFactory, authenticationManager, bus);
  }

  @Override
  public WeldeRelManagerImpl get() {
    // Arguments are evaluated left to right, so the dispatcher is resolved first and the bus last.
    return newInstance(
        coroutineDispatcherProvider.get(),
        weldeRelFactoryProvider.get(),
        authenticationManagerProvider.get(),
        busProvider.get());
  }
}
