/*
 * Provides the String preference key for the enrollment-status refresh timestamp by calling a
 * no-argument method on the stored module. There are no provider fields, so get() needs only the
 * module.
 */
package com.evtetec.wdpro.mmdp.data.task.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MmpdPreCachingModule_ProvideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_releaseFactory implements Factory<String> {
  private final MmpdPreCachingModule module;

  public MmpdPreCachingModule_ProvideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_releaseFactory(
      MmpdPreCachingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_release(module);
  }

  public static MmpdPreCachingModule_ProvideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_releaseFactory create(
      MmpdPreCachingModule module) {
    return new MmpdPreCachingModule_ProvideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_releaseFactory(module);
  }

  public static String provideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_release(
      MmpdPreCachingModule module) {
    // A null key from the module makes checkNotNullFromProvides throw instead of reaching any
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideEnrollmentStatusRefreshTimestampPreferenceKey$mmdp_data_release());
  }
}
