/*
 * Dagger factory method that returns FinderModule's provideMoreAdapter4 delegate, throwing if the
 * module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterProviderFactory implements Factory<ViewHolderDelegate<?, ?>> {
  public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoreAdapter4());
  }
}
