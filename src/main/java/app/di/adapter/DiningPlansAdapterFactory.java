/*
 * Wraps an injected DiningPlansAdapter into a ViewHolderDelegate via
 * AdapterModule.provideRowAdapter. get() resolves the DiningPlansAdapter provider, then the static
 * method calls the module and rejects a null result, so a consumer of this binding either gets a
 * delegate or sees the NullPointerException.
 */
package app.di.adapter;

import app.finder.detail.DiningPlansAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiningPlansAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  private final Provider<DiningPlansAdapter> diningPlansDelegateAdapterProvider;

  /**
   * Keeps references only; the provider is not touched until get() is called.
   */
  public DiningPlansAdapterFactory(AdapterModule module, Provider<DiningPlansAdapter> diningPlansDelegateAdapterProvider) {
    this.module = module;
    this.diningPlansDelegateAdapterProvider = diningPlansDelegateAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideDiningPlansAdapter(module, diningPlansDelegateAdapterProvider.get());
  }

  public static DiningPlansAdapterFactory create(AdapterModule module, Provider<DiningPlansAdapter> diningPlansDelegateAdapterProvider) {
    return new DiningPlansAdapterFactory(module, diningPlansDelegateAdapterProvider);
  }

  /**
   * Usable without a factory instance when a DiningPlansAdapter is already at hand.
   */
  public static ViewHolderDelegate provideDiningPlansAdapter(AdapterModule module, DiningPlansAdapter diningPlansAdapter) {
    return Preconditions.checkNotNull(module.provideRowAdapter(diningPlansAdapter));
  }
}
