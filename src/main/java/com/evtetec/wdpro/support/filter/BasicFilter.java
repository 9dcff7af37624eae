package com.evtetec.wdpro.support.filter;

import com.google.common.collect.Multimap;

import java.io.Serializable;

/**
 * The options chosen on a filter screen, by group. Empty when nothing is chosen.
 */
public class BasicFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    protected final Multimap<FilterGroup, FilterItem> selectedFilters;

    public BasicFilter(Multimap<FilterGroup, FilterItem> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    public boolean isEmpty() {
        return selectedFilters.isEmpty();
    }
}
