/*
 * Dagger factory for FinderDynamicLinkHandler, which has no dependencies; create returns the one
 * shared INSTANCE, while get constructs a new handler on each call.
 */
package com.evtetec.wdpro.park.deeplink;

import dagger.internal.Factory;

public final class FinderDynamicLinkHandler_Factory implements Factory<FinderDynamicLinkHandler> {
  private static final FinderDynamicLinkHandler_Factory INSTANCE = new FinderDynamicLinkHandler_Factory();

  @Override
  public FinderDynamicLinkHandler get() {
    return provideInstance();
  }

  public static FinderDynamicLinkHandler provideInstance() {
    return new FinderDynamicLinkHandler();
  }

  public static FinderDynamicLinkHandler_Factory create() {
    return INSTANCE;
  }
}
