package app.di4;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * This factory has no create method and no Provider inputs. The module alone yields the adapter,
 * and it is asked again on every get().
 */
public final class AdapterFactory2 implements e_2<ViewHolderDelegate<?, ?>> {
  private final FinderModule module;

  public AdapterFactory2(FinderModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    return provideAdapter(module);
  }

  public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule instance) {
    return i_2.e(instance.provideMoreAdapter());
  }
}
