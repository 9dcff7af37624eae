package app.di4;

import c30.e_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Abstract and without its own get(), so only the static provideAdapter is callable.
 */
@SuppressWarnings("ALL")
public abstract class AdapterFactory3 implements e_2<ViewHolderDelegate<?, ?>> {
  public static ViewHolderDelegate<?, ?> provideAdapter(AppModule2 instance) {
    return c30.i_2.e(instance.provideMoreAdapter2());
  }
}
