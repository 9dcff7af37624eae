/*
 * Wraps FacilityUiModule.provideResIdMessageAdapter in a static provider that turns a
 * ResIdMessageAdapter into a ViewHolderDelegate.
 */
package app.dashboard.res;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import app.brivania.ResIdMessageAdapter;

public final class ResIdMessageAdapterFactory implements dagger.internal.Factory<ViewHolderDelegate> {
  @Override
  public ViewHolderDelegate get() {
    // Holds no module or adapter; only the static provider is used.
    throw new UnsupportedOperationException();
  }

  /**
   * The caller passes in both the module and the adapter. checkNotNullFromProvides rejects a null
   * delegate with a NullPointerException.
   */
  public static ViewHolderDelegate provideAdapter(FacilityUiModule instance,
      ResIdMessageAdapter adapter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResIdMessageAdapter(adapter));
  }
}
