package com.evtetec.wdpro.hkdl;

import dagger.MembersInjector;

import analytics.AppInstanceId;

/**
 * The field is assigned directly, so appInstanceIdProvider must stay package-visible.
 */
public final class HKDLApplication_MembersInjector implements MembersInjector<HKDLApplication> {
  public static void injectAppInstanceIdProvider(HKDLApplication instance,
      AppInstanceId appInstanceIdProvider) {
    instance.appInstanceIdProvider = appInstanceIdProvider;
  }
}
