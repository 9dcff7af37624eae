/*
 * Gathers calls to action from several CtaProvider instances into one new list, asking each one in
 * the order given to the constructor and keeping every item, duplicates included.
 */
package finder.cta2;

import com.evtetec.wdpro.support.views.LabeledItem;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import app.melnetix.MelneTixViewModel;

public class CompositeCtaProvider implements CtaProvider {


    private final CtaProvider[] ctaProviders;

    /**
     * Only a null array is rejected; with no arguments the array is empty, and getCtas then
     * returns an empty list.
     */
    public CompositeCtaProvider(CtaProvider... ctaProviders) {
        this.ctaProviders = Preconditions.checkNotNull(ctaProviders);
    }


    @Override
    public List<LabeledItem> getCtas(MelneTixViewModel melneTixViewModel) {
        List<LabeledItem> labeledItems = new ArrayList<>();

        for (CtaProvider ctaProvider : ctaProviders) {
            labeledItems.addAll(ctaProvider.getCtas(melneTixViewModel));
        }

        return labeledItems;
    }
}
