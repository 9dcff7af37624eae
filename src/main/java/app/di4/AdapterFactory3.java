/*
 * Abstract holder of one static method that fetches a ViewHolderDelegate from the module's
 * provideMoreAdapter2, throwing NullPointerException when that returns null.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

@SuppressWarnings("ALL")
public abstract class AdapterFactory3 implements Factory<ViewHolderDelegate<?, ?>> {
  public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMoreAdapter2());
  }
}
