/*
 * Builds MmdpAppStartupTaskExecutor from a Set<MmdpTask> and a CrashHelper, both resolved on each
 * get() call. The set comes from a single Provider, so its contents depend entirely on that
 * provider's binding. This factory neither orders nor filters the tasks.
 */
package com.evtetec.wdpro.mmdp.data.task.executor;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpAppStartupTaskExecutor_Factory implements Factory<MmdpAppStartupTaskExecutor> {
  private final Provider<Set<MmdpTask>> tasksProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public MmdpAppStartupTaskExecutor_Factory(Provider<Set<MmdpTask>> tasksProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.tasksProvider = tasksProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MmdpAppStartupTaskExecutor get() {
    return newInstance(tasksProvider.get(), crashHelperProvider.get());
  }

  public static MmdpAppStartupTaskExecutor_Factory create(Provider<Set<MmdpTask>> tasksProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new MmdpAppStartupTaskExecutor_Factory(tasksProvider, crashHelperProvider);
  }

  /**
   * Passes the set straight to the constructor, and an empty set is forwarded unchanged.
   */
  public static MmdpAppStartupTaskExecutor newInstance(Set<MmdpTask> tasks, CrashHelper crashHelper) {
    return new MmdpAppStartupTaskExecutor(tasks, crashHelper);
  }
}
