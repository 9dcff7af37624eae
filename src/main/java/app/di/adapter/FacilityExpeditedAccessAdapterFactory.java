/*
 * Provides a ViewHolderDelegate by resolving an ExpeditedAccessAdapter and passing it to
 * AdapterModule.provideItemAdapter. The constructor only stores the module and provider. All
 * resolution happens in get(), which defers to the static provide(), so both paths share the same
 * null check.
 */
package app.di.adapter;

import app.finder.detail.ExpeditedAccessAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityExpeditedAccessAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;
  private final javax.inject.Provider<ExpeditedAccessAdapter> facilityExpeditedAccessDelegateAdapterProvider;

  public FacilityExpeditedAccessAdapterFactory(final AdapterModule module,
      final javax.inject.Provider<ExpeditedAccessAdapter> facilityExpeditedAccessDelegateAdapterProvider) {
    this.module = module;
    this.facilityExpeditedAccessDelegateAdapterProvider = facilityExpeditedAccessDelegateAdapterProvider;
  }

  public static FacilityExpeditedAccessAdapterFactory create(final AdapterModule module,
      final javax.inject.Provider<ExpeditedAccessAdapter> facilityExpeditedAccessDelegateAdapterProvider) {
    return new FacilityExpeditedAccessAdapterFactory(module, facilityExpeditedAccessDelegateAdapterProvider);
  }

  /**
   * Calls the provider once per invocation, so each get() may yield a new adapter and a new
   * delegate.
   */
  @Override
  public ViewHolderDelegate get() {
    return provide(module, facilityExpeditedAccessDelegateAdapterProvider.get());
  }

  /**
   * Throws NullPointerException if provideItemAdapter returns null, rather than letting a null
   * delegate reach list code.
   */
  public static ViewHolderDelegate provide(final AdapterModule module,
      final ExpeditedAccessAdapter expeditedAccessAdapter) {
    return Preconditions.checkNotNullFromProvides(module.provideItemAdapter(expeditedAccessAdapter));
  }
}
