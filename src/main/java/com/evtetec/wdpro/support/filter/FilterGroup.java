/*
 * A titled, categorized set of filter items; it is Serializable so a list of groups can travel in
 * fragment arguments under "FILTER_ITEMS".
 */
package com.evtetec.wdpro.support.filter;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public interface FilterGroup extends Serializable {

    String getGroupTitle();
    FilterCategory getCategory();
    List<FilterItem> getFilterItems();

    default List<String> getVisibleSubCategories() {
        return Lists.newArrayList();
    }
}
