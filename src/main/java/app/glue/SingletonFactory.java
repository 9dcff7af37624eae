/*
 * Supplies a new PrefsAccessor on each get(), while create() always hands back one shared factory
 * held by a static holder class.
 */
package app.glue;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<PrefsAccessor> {
  @Override
  public PrefsAccessor get() {
    return proxyProvidesAccessor();
  }

  public static SingletonFactory create() {
    return SingletonHolder.instance();
  }

  public static PrefsAccessor proxyProvidesAccessor() {
    return new PrefsAccessor();
  }

  /**
   * The JVM initialises INSTANCE once, when this holder is first used.
   */
  private static final class SingletonHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory instance() {
      return INSTANCE;
    }
  }
}
