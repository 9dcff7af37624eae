package app.di.adapter;

import app.finder.detail.TourTimesAdapter;
import c30.e_2;
import c30.i_2;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Turns a TourTimesAdapter into a ViewHolderDelegate through provideScheduleAdapter, so list code
 * depends only on the delegate interface.
 */
public final class TourTimesAdapterFactory implements e_2<ViewHolderDelegate> {
  private final DetailModule module;
  private final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider;

  public TourTimesAdapterFactory(final DetailModule module,
      final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider) {
    this.module = module;
    this.tourTimesDelegateAdapterProvider = tourTimesDelegateAdapterProvider;
  }

  public static TourTimesAdapterFactory create(final DetailModule module,
      final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider) {
    return new TourTimesAdapterFactory(module, tourTimesDelegateAdapterProvider);
  }

  @Override
  public ViewHolderDelegate get() {
    // Resolved per call, so repeated get() calls can return different delegates.
    return provide(module, tourTimesDelegateAdapterProvider.get());
  }

  public static ViewHolderDelegate provide(final DetailModule module,
      final TourTimesAdapter tourTimesAdapter) {
    // The module's result goes through i_2.e before it is returned.
    return i_2.e(module.provideScheduleAdapter(tourTimesAdapter));
  }
}
