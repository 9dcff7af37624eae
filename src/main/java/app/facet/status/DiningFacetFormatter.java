/*
 * Formats a dining facility's facets for display and reports mobile-order extras. formatSummary
 * builds accessibility text through ContentDescriptionBuilder; formatStyled builds a
 * SpannableStringBuilder with bold price ranges followed by cuisines. Both select price-range and
 * cuisine facets by the category strings that FacetCatalog returns. getDescription and
 * getTitleText return an icon glyph or a title only when the item carries a mobile-order facet.
 * The catalog arrives through the constructor, but glueTextUtil is field-injected afterwards.
 */
package app.facet.status;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.facility.FacetCatalog;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityType;
import app.facility.list.FilterFacet.FacetCategoryType;
import app.facility.ui.FinderUtils;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.util.List;

import javax.inject.Inject;

public class DiningFacetFormatter {
    /**
     * Supplies both the category and id strings used to filter facets and the Context used for
     * strings, glyphs and the description builder.
     */
    private final FacetCatalog facetCategoryConfig;
    /**
     * Set only by DiningFacetFormatterInjector; an instance built with new alone keeps this null,
     * so getTitleText fails for mobile-order items.
     */
    @Inject
    GlueTextLocalizer glueTextUtil;

    @Inject
    public DiningFacetFormatter(FacetCatalog facetCategoryConfig) {
        this.facetCategoryConfig = facetCategoryConfig;
    }

    /**
     * Checks the item's own facets, not a passed-in list: the result is true when at least one
     * facet id matches the catalog's mobile-order string.
     */
    private boolean hasMobileOrder(FacilityItem item) {
        return !FacilityFacet.filterById(item.getFacets(),
                facetCategoryConfig.getValueStringForType(FacetCategoryType.MOBILE_ORDER)).isEmpty();
    }

    public CharSequence formatSummary(List<FacilityFacet> facetList) {
        // Null and empty lists both short-circuit to an empty string before any builder is
        // created.
        if (facetList == null || facetList.isEmpty()) {
            return "";
        }
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(facetCategoryConfig.getContext());
        List<FacilityFacet> priceRangeList = FacilityFacet.filterByCategory(facetList,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.PRICE_RANGE));
        // Price-range facets go through FinderUtils.buildRenlatixText. Each cuisine follows as its
        // value.
        builder.append(FinderUtils.buildRenlatixText(facetCategoryConfig.getContext(), priceRangeList, false));
        // Filtering by category keeps the cuisine facets apart from the price ranges, so they are
        // appended after them.
        List<FacilityFacet> cuisineList = FacilityFacet.filterByCategory(facetList,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.CUISINE));
        for (FacilityFacet facet : cuisineList) {
            builder.append(facet.getValue());
        }
        // Returns a plain String, so this summary carries no spans.
        return builder.toString();
    }

    // Bold price ranges joined by dashes, followed by the cuisines separated by commas
    public CharSequence formatStyled(List<FacilityFacet> facetList) {
        // Same empty handling as formatSummary, but the result here is a styled CharSequence.
        if (facetList == null || facetList.isEmpty()) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();

        List<FacilityFacet> priceList = FacilityFacet.filterByCategory(facetList,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.PRICE_RANGE));
        for (FacilityFacet facet : priceList) {
            // A separator goes in only after the first price, so the text never starts with " - ".
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            // Start offset of the text being added. Example: after "$$ - " the length is 5, so
            // appending "$$$" sets the bold span from 5 to 8.
            int starting = builder.length();
            // Price ranges print their URL-friendly id, while cuisines print getValue().
            String tmp = facet.getUrlFriendlyId();
            builder.append(tmp);
            // Flags 0 applies no extra span behavior; only the characters just appended are
            // bolded.
            builder.setSpan(new StyleSpan(Typeface.BOLD), starting, starting + tmp.length(), 0);
        }
        List<FacilityFacet> cuisineList = FacilityFacet.filterByCategory(facetList,
                facetCategoryConfig.getValueStringForType(FacetCategoryType.CUISINE));
        for (FacilityFacet facet : cuisineList) {
            // Checks the whole builder, so with no price ranges the first cuisine has no leading
            // comma. Example: prices "$$" and "$$$" and cuisines "Italian" and "Pizza" give "$$ -
            // $$$, Italian, Pizza".
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(facet.getValue());
        }
        // The builder itself is returned, with its spans intact.
        return builder;
    }

    /**
     * Returns the item's icon glyph only for mobile-order items, and "" otherwise.
     */
    CharSequence getDescription(FacilityItem item) {
        return hasMobileOrder(item) ?
                item.getIconGlyph(facetCategoryConfig.getContext()) :
                "";
    }

    /**
     * Looked up before the mobile-order check, though only used when that check passes.
     */
    CharSequence getTitleText(FacilityItem item) {
        FacilityType facilityType = item.getFacilityType();
        // The title resource comes from the item's facility type and is passed through the
        // injected localizer.
        return hasMobileOrder(item) ?
                glueTextUtil.getText(facetCategoryConfig.getContext().getString(facilityType.getTitle())) :
                "";
    }
}
