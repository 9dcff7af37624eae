/*
 * Static provider that asks FacilityUiModule.provideTodayHeaderAdapter to turn a
 * TodayHeaderDelegateAdapter into a ViewHolderDelegate.
 */
package app.dashboard.res;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import app.brivania.TodayHeaderDelegateAdapter;

public final class TodayBrivaNiaAdapterFactory implements dagger.internal.Factory<ViewHolderDelegate> {
  @Override
  public ViewHolderDelegate get() {
    // Holds no module or adapter; only the static provider is used.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the module's delegate unchanged. If the module returns null, a NullPointerException is
   * thrown instead.
   */
  public static ViewHolderDelegate provideAdapter(FacilityUiModule instance,
      TodayHeaderDelegateAdapter adapter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTodayHeaderAdapter(adapter));
  }
}
