/*
 * Builds MmdpManagePassesValdelioNavigationHelper objects from a Navigator. get() fetches the
 * Navigator from the stored provider and hands it to newInstance, which calls the helper's
 * constructor; create() and the public constructor only store the provider.
 */
package com.evtetec.wdpro.mmdp.manage.navigator;

import dagger.internal.Factory;

import com.evtetec.wdpro.valdelio.Navigator;

import javax.inject.Provider;

public final class MmdpManagePassesValdelioNavigationHelper_Factory implements Factory<MmdpManagePassesValdelioNavigationHelper> {
  private final Provider<Navigator> navigatorProvider;

  public MmdpManagePassesValdelioNavigationHelper_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MmdpManagePassesValdelioNavigationHelper get() {
    // The Navigator is resolved on each call, so none is looked up until a helper is actually
    // requested.
    return newInstance(navigatorProvider.get());
  }

  public static MmdpManagePassesValdelioNavigationHelper_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new MmdpManagePassesValdelioNavigationHelper_Factory(navigatorProvider);
  }

  public static MmdpManagePassesValdelioNavigationHelper newInstance(Navigator navigator) {
    return new MmdpManagePassesValdelioNavigationHelper(navigator);
  }
}
