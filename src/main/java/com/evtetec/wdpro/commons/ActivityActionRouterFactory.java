/*
 * Dagger factory that creates ActivityActionRouter instances. Each get() call takes the registry
 * and bus from the two providers and hands them to newInstance, so every call builds a new router,
 * and that router registers itself on the bus in its constructor.
 */
package com.evtetec.wdpro.commons;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ActivityActionRouterFactory implements dagger.internal.Factory<ActivityActionRouter> {
  private final Provider<ActivityActionRouter.ActionRegistry> actionsProvider;

  private final Provider<Bus> busProvider;

  public ActivityActionRouterFactory(Provider<ActivityActionRouter.ActionRegistry> actionsProvider,
      Provider<Bus> busProvider) {
    this.actionsProvider = actionsProvider;
    this.busProvider = busProvider;
  }

  public static ActivityActionRouterFactory create(
      Provider<ActivityActionRouter.ActionRegistry> actionsProvider, Provider<Bus> busProvider) {
    return new ActivityActionRouterFactory(actionsProvider, busProvider);
  }

  /**
   * Static so that code already holding a registry and a bus can build a router without going
   * through providers.
   */
  public static ActivityActionRouter newInstance(ActivityActionRouter.ActionRegistry actions, Bus bus) {
    return new ActivityActionRouter(actions, bus);
  }

  @Override
  public ActivityActionRouter get() {
    return newInstance(actionsProvider.get(), busProvider.get());
  }
}
