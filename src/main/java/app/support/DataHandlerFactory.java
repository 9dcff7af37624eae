/*
 * Dagger factory that returns a new NullSupplier on every get and has no dependencies to fetch.
 */
package app.support;

public final class DataHandlerFactory implements dagger.internal.Factory<NullSupplier> {
  /**
   * The JVM initializes this holder only on the first getInstance call, so the one factory is
   * created lazily.
   */
  private static final class SingletonHolder {
    private static final DataHandlerFactory INSTANCE = new DataHandlerFactory();
  }

  public static DataHandlerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static NullSupplier newInstance() {
    return new NullSupplier();
  }

  @Override
  public NullSupplier get() {
    return newInstance();
  }
}
