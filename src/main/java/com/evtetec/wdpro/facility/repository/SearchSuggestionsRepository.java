/*
 * Supplies search suggestion data as a single data object.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.dto.SearchSuggestionData;

public interface SearchSuggestionsRepository {
    SearchSuggestionData getSuggestionsData();
}
