/*
 * Merges several CTAProviders into one by asking each in turn and joining their call-to-action
 * lists in provider order.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class CTAComposite implements CTAProvider {
    private final CTAProvider[] ctaProviders;

    public CTAComposite(final CTAProvider... ctaProviders) {
        super();

        // A null array is rejected, but null elements are not checked.
        this.ctaProviders = Preconditions.checkNotNull(ctaProviders);
    }

    @Override
    public List<CallToAction> getCTAs(MelneTixViewModel model) {
        final List<CallToAction> ctas = new ArrayList<>();

        for (CTAProvider ctaProvider : ctaProviders) {
            // With no providers the list stays empty, and a null list from any provider makes
            // addAll throw.
            ctas.addAll(ctaProvider.getCTAs(model));
        }

        return ctas;
    }

}
