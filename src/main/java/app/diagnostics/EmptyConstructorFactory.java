/*
 * Dagger factory for UserSettingsHolder, which needs no arguments. create always returns one
 * shared factory instance, while each get call constructs a new holder.
 */
package app.diagnostics;

import dagger.internal.Factory;

public final class EmptyConstructorFactory implements Factory<UserSettingsHolder> {
  @Override
  public UserSettingsHolder get() {
    return newInstance();
  }

  public static EmptyConstructorFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static UserSettingsHolder newInstance() {
    return new UserSettingsHolder();
  }

  /**
   * The holder class is initialized by the JVM on first access from create, giving one lazily
   * built factory instance.
   */
  private static final class SingletonHolder {
    private static final EmptyConstructorFactory INSTANCE = new EmptyConstructorFactory();
  }
}
