/*
 * Base for detail configs that expose a facility UI callback as their header and add
 * call-to-action rows for a model. addCtaItems asks each CTA provider for the model's CTAs and
 * appends a CtaItemRow only when the list is non-empty. The second-row provider's row is appended
 * first.
 */
package app.di.adapter;

import java.util.List;

import javax.inject.Named;

import app.facilities.ui.FacilityUiCallback;
import app.finder.detail2.CtaItemRow;
import app.melnetix.MelneTixViewModel;
import app.glue.CollectionUtils;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import finder.cta2.CtaProvider;

public abstract class BaseCtaItems implements DetailConfig {

    protected final FacilityUiCallback provider;
    private final CtaProvider ctaProvider;
    private final CtaProvider secondCtaProvider;


    public BaseCtaItems(final FacilityUiCallback provider, final CtaProvider ctaProvider, @Named("CTACompositeSecondRow") final CtaProvider secondCtaProvider) {
        this.provider = provider;
        this.ctaProvider = ctaProvider;
        this.secondCtaProvider = secondCtaProvider;
    }

    @Override
    public FacilityUiCallback getHeader() {
        return provider;
    }

    protected void addCtaItems(final List<AdapterItem> adapterItems, final MelneTixViewModel node) {

        // Null and empty lists are treated alike, so a provider with nothing to show adds no row.
        if (!CollectionUtils.isNullOrEmpty(secondCtaProvider.getCtas(node))) {
            adapterItems.add(new CtaItemRow(node, secondCtaProvider));
        }
        if (!CollectionUtils.isNullOrEmpty(ctaProvider.getCtas(node))) {
            adapterItems.add(new CtaItemRow(node, ctaProvider));
        }

    }
}
