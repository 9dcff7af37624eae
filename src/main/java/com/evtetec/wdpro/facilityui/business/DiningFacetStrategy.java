/*
 * Turns a dining facility's facets into list text. Price-range facets come first, shown bold and
 * joined with " - "; cuisine facets follow, joined with ", ". The facet category values used for
 * filtering come from FacetCategoryConfig, which also supplies the Context for strings. A parallel
 * accessible version builds the same content through ContentDescriptionBuilder. Two flag helpers
 * return a label or an icon string only for items that carry the mobile-order facet.
 */
package com.evtetec.wdpro.facilityui.business;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.List;

import javax.inject.Inject;

public class DiningFacetStrategy {

    private final FacetCategoryConfig facetCategoryConfig;

    @Inject
    public DiningFacetStrategy(FacetCategoryConfig facetCategoryConfig) {
        this.facetCategoryConfig = facetCategoryConfig;
    }

    /**
     * Returns an empty string for null or empty facets. For example, price facets P1 and P2 with
     * cuisines C1 and C2 give "P1 - P2, C1, C2", with only P1 and P2 in bold.
     */
    public CharSequence getFacetString(List<FacilityFacet> additionalFacets) {
        if (additionalFacets == null || additionalFacets.isEmpty()) {
            return "";
        } else {
            SpannableStringBuilder facetStringBuilder = new SpannableStringBuilder();

            List<FacilityFacet> priceRangeFacets = FacilityFacet.filterByCategory(additionalFacets,
                    facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.PRICE_RANGE));
            for (FacilityFacet facet : priceRangeFacets) {
                if (facetStringBuilder.length() > 0) {
                    facetStringBuilder.append(" - ");
                }

                // The span covers only the appended id, so the separators stay at regular weight.
                int spanStart = facetStringBuilder.length();
                String priceRange = facet.getUrlFriendlyId();
                facetStringBuilder.append(priceRange);
                int spanEnd = spanStart + priceRange.length();
                facetStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0);
            }

            List<FacilityFacet> cuisineFacets = FacilityFacet.filterByCategory(additionalFacets, facetCategoryConfig.getFacetValueByType
                    (FacetCategory.FacetCategoryTypes.CUISINE));
            for (FacilityFacet facet : cuisineFacets) {
                // Because the builder length is checked, the first cuisine is preceded by ", "
                // only when price text came before it.
                if (facetStringBuilder.length() > 0) {
                    facetStringBuilder.append(", ");
                }
                facetStringBuilder.append(facet.getValue());
            }
            return facetStringBuilder;
        }
    }

    /**
     * Selects the same facets as getFacetString, but the price ranges go through
     * FinderAdapterUtils.getAccessiblePriceRange and each part is added via appendWithSeparator;
     * the result is plain text.
     */
    public CharSequence getAccessibleFacetString(List<FacilityFacet> additionalFacets) {
        if (additionalFacets == null || additionalFacets.isEmpty()) {
            return "";
        } else {
            ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(facetCategoryConfig
                    .getContext());

            List<FacilityFacet> priceRangeFacets = FacilityFacet.filterByCategory(additionalFacets,
                    facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.PRICE_RANGE));
            contentDescriptionBuilder.appendWithSeparator(FinderAdapterUtils.getAccessiblePriceRange(facetCategoryConfig
                    .getContext(), priceRangeFacets,false));

            List<FacilityFacet> cuisineFacets = FacilityFacet.filterByCategory(additionalFacets, facetCategoryConfig.getFacetValueByType
                    (FacetCategory.FacetCategoryTypes.CUISINE));
            for (FacilityFacet facet : cuisineFacets) {
                contentDescriptionBuilder.appendWithSeparator(facet.getValue());
            }

            return contentDescriptionBuilder.toString();
        }
    }

    /**
     * Returns the string resource named by the facility type's title when the item has a
     * mobile-order facet, and an empty string otherwise.
     */
    CharSequence getFacilityFlagLabel(FinderItem finderItem) {
        FacilityType facilityType = finderItem.getFacilityType();
        return hasMobileOrderFacet(finderItem) ? facetCategoryConfig.getContext().getString(facilityType.getTitle()) : "";
    }

    /**
     * Uses the same condition as getFacilityFlagLabel but returns the facility type's finder icon
     * string.
     */
    CharSequence getFacilityFlagIcon(FinderItem finderItem) {
        FacilityType facilityType = finderItem.getFacilityType();
        return hasMobileOrderFacet(finderItem) ? facetCategoryConfig.getContext().getString(facilityType.getFinderIcon())
                : "";
    }

    /**
     * True when the item's facets include one whose id matches the configured mobile-order facet
     * value.
     */
    private boolean hasMobileOrderFacet(FinderItem finderItem) {
        return !FacilityFacet.filterById(finderItem.getFacets(), facetCategoryConfig.getFacetValueByType(FacetCategory
                .FacetCategoryTypes.MOBILE_ORDER)).isEmpty();
    }
}
