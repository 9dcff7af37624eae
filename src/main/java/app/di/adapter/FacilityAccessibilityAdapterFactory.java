/*
 * Supplies the key-25009 delegate. A GuestPoliciesAdapter from the provider is returned by
 * provideFacilityAccessibilityAdapter as a ViewHolderDelegate and checked for null. Every get()
 * repeats the provider call and the module call, so a single shared adapter exists only if the
 * provider's binding is scoped.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.GuestPoliciesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityAccessibilityAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * An unqualified GuestPoliciesAdapter, since the module method asks for no qualifier.
     */
    private final Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider;

    public FacilityAccessibilityAdapterFactory(AdapterModule module, Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
        this.module = module;
        this.facilityAccessibilityInfoDelegateAdapterProvider = facilityAccessibilityInfoDelegateAdapterProvider;
    }


    public static FacilityAccessibilityAdapterFactory create(AdapterModule module, Provider<GuestPoliciesAdapter> facilityAccessibilityInfoDelegateAdapterProvider) {
        return new FacilityAccessibilityAdapterFactory(module, facilityAccessibilityInfoDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideFacilityAccessibilityAdapter(module, facilityAccessibilityInfoDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideFacilityAccessibilityAdapter(
            AdapterModule instance,
            GuestPoliciesAdapter facilityAccessibilityInfoDelegateAdapter) {
        // A null becomes a NullPointerException instead of being placed in the delegate map.
        return Preconditions.checkNotNullFromProvides(instance.provideFacilityAccessibilityAdapter(facilityAccessibilityInfoDelegateAdapter));
    }
}
