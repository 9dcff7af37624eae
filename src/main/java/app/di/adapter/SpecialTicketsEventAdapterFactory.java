/*
 * Adapts an injected SpecialTicketsAdapter into a ViewHolderDelegate through
 * AdapterModule.provideOfferingAdapter. get() resolves the SpecialTicketsAdapter provider on each
 * call and passes the value, with the stored module, to the static method, which performs the
 * conversion and null check.
 */
package app.di.adapter;

import app.finder.detail.SpecialTicketsAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SpecialTicketsEventAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Input source for the SpecialTicketsAdapter; one get() on this factory triggers one get() here.
   */
  private final Provider<SpecialTicketsAdapter> specialTicketsEventDelegateAdapterProvider;

  /**
   * Keeps references only; no provider is called until get().
   */
  public SpecialTicketsEventAdapterFactory(AdapterModule module, Provider<SpecialTicketsAdapter> specialTicketsEventDelegateAdapterProvider) {
    this.module = module;
    this.specialTicketsEventDelegateAdapterProvider = specialTicketsEventDelegateAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideSpecialTicketsEventAdapter(module, specialTicketsEventDelegateAdapterProvider.get());
  }

  public static SpecialTicketsEventAdapterFactory create(AdapterModule module, Provider<SpecialTicketsAdapter> specialTicketsEventDelegateAdapterProvider) {
    return new SpecialTicketsEventAdapterFactory(module, specialTicketsEventDelegateAdapterProvider);
  }

  /**
   * Static path for callers holding a SpecialTicketsAdapter; a null from provideOfferingAdapter
   * becomes a NullPointerException instead of a null delegate.
   */
  public static ViewHolderDelegate provideSpecialTicketsEventAdapter(AdapterModule module, SpecialTicketsAdapter specialTicketsAdapter) {
    return Preconditions.checkNotNull(module.provideOfferingAdapter(specialTicketsAdapter));
  }
}
