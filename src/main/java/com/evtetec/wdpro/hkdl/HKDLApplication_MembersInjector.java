package com.evtetec.wdpro.hkdl;

import a30.b_2;

import analytics.AppInstanceId;

/**
 * The field is assigned directly, so appInstanceIdProvider must stay package-visible.
 */
public final class HKDLApplication_MembersInjector implements b_2<HKDLApplication> {
  public static void injectAppInstanceIdProvider(HKDLApplication instance,
      AppInstanceId appInstanceIdProvider) {
    instance.appInstanceIdProvider = appInstanceIdProvider;
  }
}
