/*
 * Supplies a ViewHolderDelegate by calling the module's provideMoreAdapter on each get(), and
 * throws if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterFactory2 implements Factory<ViewHolderDelegate<?, ?>> {
  private final FinderModule module;

  public AdapterFactory2(FinderModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideAdapter(module);
  }

  /**
   * Static, so code holding a module can call it without a factory; instances come only from the
   * constructor.
   */
  public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreAdapter());
  }
}
