/*
 * Builds, for one view model, an ordered map from each adapter item of its detail screen to the
 * view holder delegate that renders that item. The model's facility category selects a
 * DetailConfig from the SectionRegistry, the config lists the items, and the same registry
 * resolves each item's delegate.
 */
package app.di.adapter;

import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.facility.list.FacilityType;
import app.facility.list.SectionRegistry;
import app.melnetix.MelneTixViewModel;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

@Singleton
public class FacilityDetailScreenConfigs implements AdapterMapFactory {

    private final SectionRegistry facilityDetailScreenConfigsWrapper;

    @Inject
    public FacilityDetailScreenConfigs(final SectionRegistry facilityDetailScreenConfigsWrapper) {
        this.facilityDetailScreenConfigsWrapper = facilityDetailScreenConfigsWrapper;
    }

    private DetailConfig getScreenConfig(final MelneTixViewModel model) {

        // The model must carry a finder item with a facility type; a null anywhere in this chain
        // throws.
        FacilityType.FacilityCategory type = model.getFinderItem().getFacilityType().getType();
        return facilityDetailScreenConfigsWrapper.getDefault(type);
    }

    @Override
    public LinkedHashMap<AdapterItem, ViewHolderDelegate> createAdapterMap(final MelneTixViewModel model) {
       // LinkedHashMap keeps the config's order. An item equal to an earlier one keeps the earlier
       // position but takes the later delegate.
       final LinkedHashMap<AdapterItem, ViewHolderDelegate> newMap = new LinkedHashMap<>();
       for (AdapterItem sectionList : getScreenConfig(model).getAdapters(model)) {
           newMap.put(sectionList, facilityDetailScreenConfigsWrapper.getSectionFor(sectionList));
       }
       return newMap;
    }

}
