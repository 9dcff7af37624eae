/*
 * Provides a ViewHolderDelegate by resolving a TourTimesAdapter and handing it to
 * AdapterModule.provideScheduleAdapter. The adapter is not created until get(), and each get()
 * repeats both the lookup and the module call.
 */
package app.di.adapter;

import app.finder.detail.TourTimesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class TourTimesAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  private final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider;

  public TourTimesAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider) {
    this.module = module;
    this.tourTimesDelegateAdapterProvider = tourTimesDelegateAdapterProvider;
  }

  public static TourTimesAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<TourTimesAdapter> tourTimesDelegateAdapterProvider) {
    return new TourTimesAdapterFactory(module, tourTimesDelegateAdapterProvider);
  }

  /**
   * Resolves the adapter, then calls provide() so that both entry points share one null check.
   */
  @Override
  public ViewHolderDelegate get() {
    return provide(module, tourTimesDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideScheduleAdapter returns null.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final TourTimesAdapter tourTimesAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideScheduleAdapter(tourTimesAdapter));
  }
}
