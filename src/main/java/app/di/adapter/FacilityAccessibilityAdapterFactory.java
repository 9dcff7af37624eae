package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.GuestPoliciesAdapter;
import c30.e_2;
import c30.i_2;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Binds the GuestPoliciesAdapter as a ViewHolderDelegate via provideFacilityAccessibilityAdapter.
 * The delegate returned is the same object the provider supplies.
 */
public final class FacilityAccessibilityAdapterFactory implements e_2<ViewHolderDelegate> {
    private final AdapterModule module;

    private final Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider;

    public FacilityAccessibilityAdapterFactory(AdapterModule module, Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
        this.module = module;
        this.facilityAccessibilityInfoDelegateAdapterProvider = facilityAccessibilityInfoDelegateAdapterProvider;
    }


    public static FacilityAccessibilityAdapterFactory create(AdapterModule module, Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
        return new FacilityAccessibilityAdapterFactory(module, facilityAccessibilityInfoDelegateAdapterProvider);
    }


    /**
     * Caches nothing. A new adapter per call happens only if the provider itself creates one each
     * time.
     */
    @Override
    public ViewHolderDelegate get() {
        return proxyProvideFacilityAccessibilityAdapter(module, facilityAccessibilityInfoDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideFacilityAccessibilityAdapter(
            AdapterModule instance,
            GuestPoliciesAdapter facilityAccessibilityInfoDelegateAdapter) {
        return i_2.e(instance.provideFacilityAccessibilityAdapter(facilityAccessibilityInfoDelegateAdapter));
    }
}
