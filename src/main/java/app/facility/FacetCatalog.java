/*
 * Indexes filter facets by category type and translates between categories, facets and the strings
 * their resource ids resolve to through the Android Context. Facets come from the constructor's
 * arrays or later register calls; each category keeps its facets in registration order, and
 * getFacetCategory treats the first as the category's representative. Facet groups live in a
 * separate map filled by addFacetGroup. Value lookups scan every registered facet and resolve its
 * string again on each call.
 */
package app.facility;

import android.content.Context;

import app.facility.list.DisplayableFilter;
import app.facility.list.FilterFacet;
import app.facility.list.StringResourceFilter;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.collect.Lists;
import com.google.common.collect.ArrayListMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FacetCatalog {
    private final Map<FilterFacet.FacetCategoryType, List<FilterFacet.FacetCategoryType>> facetGroups =
            new HashMap<>();
    private final Context context;
    /**
     * One category may hold several facets, and registering the same facet twice keeps both
     * entries.
     */
    private final ArrayListMultimap<FilterFacet.FacetCategoryType, FilterFacet> facetCategoryMap =
            ArrayListMultimap.create();
    private final GlueTextLocalizer glueTextUtil;

    public FacetCatalog(Context context, GlueTextLocalizer glueTextUtil, FilterFacet[]... filterArrays) {
        this.context = context;
        this.glueTextUtil = glueTextUtil;
        for (FilterFacet[] filters : filterArrays) {
            for (FilterFacet filter : filters) {
                register(filter);
            }
        }
    }

    public void register(FilterFacet facet) {
        this.facetCategoryMap.put(facet.getFacetCategoryType(), facet);
    }

    public void addFacetGroup(FilterFacet.FacetCategoryType groupType, FilterFacet.FacetCategoryType... group) {
        // Replaces any group already stored under groupType.
        this.facetGroups.put(groupType, Lists.newArrayList(group));
    }

    public List<DisplayableFilter> getAccessibilityFacets(List<FacilityFacet> facilityFacets) {
        List<FacilityFacet> categoryFacets = Lists.newArrayList();
        List<DisplayableFilter> result = Lists.newArrayList();
        // Facility facets are gathered in fixed order: hearing and visual, then mobilities, then
        // service animals, each filtered by the value string of that category's first registered
        // facet.
        categoryFacets.addAll(FacilityFacet.filterByCategory(facilityFacets, getValueStringForType(FilterFacet.FacetCategoryType.ACCESSIBILITY_HEARING_VISUAL)));
        categoryFacets.addAll(FacilityFacet.filterByCategory(facilityFacets, getValueStringForType(FilterFacet.FacetCategoryType.ACCESSIBILITY_MOBILITIES)));
        categoryFacets.addAll(FacilityFacet.filterByCategory(facilityFacets, getValueStringForType(FilterFacet.FacetCategoryType.ACCESSIBILITY_SERVICE_ANIMALS)));
        for (FacilityFacet facet : categoryFacets) {
            // Matches the facility facet's id against registered value strings. A match is cast to
            // DisplayableFilter and given the facet's value as display text, which changes the
            // registered object itself, so later callers see that text. Ids with no registered
            // facet are skipped.
            DisplayableFilter filter = (DisplayableFilter) findFacetByValue(facet.getFacetId());
            if (filter != null) {
                filter.setDisplayString(facet.getValue());
                result.add(filter);
            }
        }
        return result;
    }

    public Context getContext() {
        return this.context;
    }

    public FilterFacet getFacetCategory(FilterFacet.FacetCategoryType category) {
        // Guava's multimap returns an empty collection for an unknown key, so an unregistered
        // category yields null here.
        Iterator<FilterFacet> it = this.facetCategoryMap.get(category).iterator();
        if (it.hasNext()) {
            return it.next();
        }
        return null;
    }

    public FilterFacet.FacetCategoryType findCategoryTypeByValue(String value) {
        FilterFacet.FacetCategoryType returnType = null;
        for (FilterFacet f : this.facetCategoryMap.values()) {
            // There is no break: if several facets resolve to the value, the one met last in the
            // multimap's iteration order wins, whereas findFacetByValue returns the first.
            if (this.context.getString(f.getValueResourceId()).equals(value)) {
                returnType = f.getFacetCategoryType();
            }
        }
        return returnType;
    }

    public String getDisplayString(FilterFacet.FacetCategoryType category) {
        // Needs a registered facet for the category that is a StringResourceFilter; with none, the
        // null cast passes and the next call throws NullPointerException.
        StringResourceFilter stringResourceFilter = (StringResourceFilter) getFacetCategory(category);
        return this.glueTextUtil.getText(this.context.getString(stringResourceFilter.getDisplayStringResourceId()));
    }

    public FilterFacet findFacetByValue(String value) {
        for (FilterFacet filterFacet : this.facetCategoryMap.values()) {
            if (getValueString(filterFacet).equals(value)) {
                return filterFacet;
            }
        }
        return null;
    }

    public String getValueString(FilterFacet facet) {
        if (facet != null) {
            return this.context.getString(facet.getValueResourceId());
        }
        return "";
    }

    public String getValueStringForType(FilterFacet.FacetCategoryType facetCategoryType) {
        FilterFacet facet = getFacetCategory(facetCategoryType);
        if (facet != null) {
            return this.context.getString(facet.getValueResourceId());
        }
        return "";
    }

    public List<FilterFacet.FacetCategoryType> getFacetGroup(FilterFacet.FacetCategoryType category) {
        if (this.facetGroups.containsKey(category)) {
            // Returns the stored list itself, so a caller's changes alter the group; a missing
            // category gets a fresh empty list each time.
            return this.facetGroups.get(category);
        }
        return new ArrayList();
    }
}
