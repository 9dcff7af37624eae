package app.di4;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterProviderFactory implements e_2<ViewHolderDelegate<?, ?>> {
  /**
   * Returns FinderModule.provideMoreAdapter4 passed through i_2.e. Nothing is stored on this type.
   */
  public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule instance) {
    return i_2.e(instance.provideMoreAdapter4());
  }
}
