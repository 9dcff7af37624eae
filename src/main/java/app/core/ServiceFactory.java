/*
 * Dagger factory for ForegroundTracker that needs no dependencies, so one shared factory instance
 * serves all callers.
 */
package app.core;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ForegroundTracker> {
  public static ServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ForegroundTracker newInstance() {
    return new ForegroundTracker();
  }

  @Override
  public ForegroundTracker get() {
    // The factory is shared but its product is not: every get returns a new ForegroundTracker.
    return newInstance();
  }

  // Lazily created shared factory instance.
  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
