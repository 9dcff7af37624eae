/*
 * Adapts an injected DescriptionAdapter into a ViewHolderDelegate through
 * AdapterModule.provideTicketAdapter. get() fetches the DescriptionAdapter from its provider on
 * each call and hands it, with the stored module, to the static method, which enforces non-null
 * output.
 */
package app.di.adapter;

import app.finder.detail.DescriptionAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FacilityDescriptionAdapterFactory implements Factory<ViewHolderDelegate> {
  private final AdapterModule module;

  /**
   * Supplies the DescriptionAdapter input; one get() on this factory means one get() on this
   * provider.
   */
  private final Provider<DescriptionAdapter> facilityDescriptionDelegateAdapterProvider;

  public FacilityDescriptionAdapterFactory(AdapterModule module, Provider<DescriptionAdapter> facilityDescriptionDelegateAdapterProvider) {
    this.module = module;
    this.facilityDescriptionDelegateAdapterProvider = facilityDescriptionDelegateAdapterProvider;
  }

  @Override 
  public ViewHolderDelegate get() {
    return provideFacilityDescriptionAdapter(module, facilityDescriptionDelegateAdapterProvider.get());
  }

  public static FacilityDescriptionAdapterFactory create(AdapterModule module, Provider<DescriptionAdapter> facilityDescriptionDelegateAdapterProvider) {
    return new FacilityDescriptionAdapterFactory(module, facilityDescriptionDelegateAdapterProvider);
  }

  /**
   * Throws NullPointerException if provideTicketAdapter returns null, so a missing delegate
   * surfaces here rather than when the adapter map is used.
   */
  public static ViewHolderDelegate provideFacilityDescriptionAdapter(AdapterModule module, DescriptionAdapter descriptionAdapter) {
    return Preconditions.checkNotNull(module.provideTicketAdapter(descriptionAdapter));
  }
}
