package com.evtetec.wdpro.facilityui.manager;

import static com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL;
import static com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES;
import static com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS;

import android.content.Context;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;
import com.evtetec.wdpro.facilityui.model.FacetCategoryTitle;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for holding information around the facet categories.
 * This is used for filtering and retrieving the correct display information for the user.
 * This way we are not hard coding any facet values in our application.
 */
public class FacetCategoryConfig {

    /**
     * Maps a group type to its member category types. A later addFacetGroups for the same group
     * replaces the earlier list.
     */
    private Map<FacetCategoryTypes, List<FacetCategoryTypes>> facetGroups =
            new HashMap<>();
    /**
     * Keyed by each category's own type. Several categories may share a type and are kept in
     * insertion order.
     */
    private ArrayListMultimap<FacetCategoryTypes, FacetCategory> facetCategoryMap = ArrayListMultimap.create();
    private final Context context;

    /**
     * Creates the facet category config with all the facet configurations
     *
     * @param context  android Context
     * @param categories array of all the categories
     */
    public FacetCategoryConfig(Context context, FacetCategory[]... categories) {
        // Arrays are added in argument order, so for a shared type the category from the earliest
        // array is the one getFacetCategory returns.
        this.context = context;
        for(FacetCategory[] category : categories) {
            for(FacetCategory cat : category) {
                addCategory(cat);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Adds the category to the multimap
     *
     * @param category facet category we want to filter on
     */
    public void addCategory(FacetCategory category) {
        facetCategoryMap.put(category.getFacetCategoryType(), category);
    }

    /**
     * Adds an individual facet groups
     *
     * @param groupType    group type
     * @param types individual category type
     */
    public void addFacetGroups(FacetCategoryTypes groupType, FacetCategoryTypes... types) {
        // The varargs are copied into a new list, so later changes to the caller's array do not
        // reach the group.
        facetGroups.put(groupType, Lists.newArrayList(types));
    }

    /**
     * Gets a facet category for a specific facet type. If more than one exists for the same type the first one
     * added is returned
     *
     * @param type facet types enum type
     * @return facet category specific to that facet, or null if none exists
     */
    public FacetCategory getFacetCategory(FacetCategoryTypes type) {
        // The multimap gives an empty list, not null, for an unknown type, so the loop is skipped
        // and null is returned.
        List<FacetCategory> values = facetCategoryMap.get(type);

        // Returns on the first element, which is the earliest category added for this type.
        for (FacetCategory value : values) {
            return value;
        }

        return null;
    }

    /**
     * gets all of the facets for a particular group
     *
     * @param facetGroup facet group to query with
     * @return list of facets
     */
    public List<FacetCategoryTypes> getFacetsForGroup(FacetCategoryTypes facetGroup) {
        // A known group returns the stored list itself, so caller changes alter the config. An
        // unknown group gets a fresh empty list.
        if (facetGroups.containsKey(facetGroup)) {
            return facetGroups.get(facetGroup);
        }
        return new ArrayList<>();
    }


    /**
     * Looks up the string for a facet category using it's value instead of the display string
     *
     * @param type type of facet to lookup
     * @return string from the value of a particular category
     */
    public String getFacetValueByType(FacetCategoryTypes type) {
        FacetCategory facetCategory = getFacetCategory(type);

        if (facetCategory != null) {
            return context.getString(facetCategory.getValueResourceId());
        }

        // An empty string means no category is registered for the type.
        return "";
    }

    /**
     * Looks up facet by type and returns the display string.
     *
     * @param type ENUM type of facet category to retrieve
     * @return display string
     */
    public String getFacetDisplayStringByType(FacetCategoryTypes type) {
        // Requires a registered category of this type that is a FacetCategoryTitle. Otherwise the
        // cast or the call throws.
        FacetCategoryTitle facetCategory = (FacetCategoryTitle) getFacetCategory(type);

        return context.getString(facetCategory.getDisplayStringResourceId());
    }

    /**
     * Grabs the value of a facet category from the string resource
     *
     * @param facetCategory facet category to lookup
     * @return string id for the category
     */
    public String getFacetValue(FacetCategory facetCategory) {
        // A null category yields an empty string without a resource lookup.
        String facetId = "";

        if (facetCategory != null) {
            facetId = context.getString(facetCategory.getValueResourceId());
        }

        return facetId;
    }

    /**
     * Utility method to filter out the associated facet.
     * Associated facets are collected from each accessibility category (hearing/visual, mobility and service animals)
     *
     * @param availableFacets list of available facets that exist for a particular facility
     * @return accessibility categories matching the available facets
     */
    public List<AccessibilityCategory> filterAccessibilityCategoryItems(List<FacilityFacet> availableFacets) {
        // Matching facets are gathered in a fixed order: hearing/visual, then mobility, then
        // service animals. Results follow that order.
        List<FacilityFacet> facets = Lists.newArrayList();
        List<AccessibilityCategory> accessibilityFacets = Lists.newArrayList();

        facets.addAll(FacilityFacet
                .filterByCategory(availableFacets, getFacetValueByType(ACCESSIBILITY_HEARING_VISUAL)));
        facets.addAll(FacilityFacet.filterByCategory(availableFacets, getFacetValueByType(ACCESSIBILITY_MOBILITIES)));
        facets.addAll(FacilityFacet.filterByCategory(availableFacets, getFacetValueByType(ACCESSIBILITY_SERVICE_ANIMALS)));

        for (FacilityFacet facet : facets) {
            // Facets whose id matches no registered category are skipped.
            AccessibilityCategory facetCategory = (AccessibilityCategory) getFacetFromId(facet.getFacetId());

            if (facetCategory != null) {
                // This changes the stored category object, so the display string persists for
                // later callers of the same category.
                facetCategory.setDisplayString(facet.getValue());

                accessibilityFacets.add(facetCategory);
            }
        }

        return accessibilityFacets;
    }

    /**
     * Retrieves the facet category from the id that is fed to us by the facility facet's
     *
     * @param facetId facet string that was provided to us by the facility facets
     *
     * @return facet category specific to the id if found
     */
    public FacetCategory getFacetFromId(String facetId) {
        // Linear scan that resolves every category's value string. The first match in multimap
        // iteration order wins.
        for (FacetCategory category : facetCategoryMap.values()) {
            if (getFacetValue(category).equals(facetId)) {
                return category;
            }
        }

        return null;
    }
}
