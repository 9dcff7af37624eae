/*
 * Declares a source that returns search suggestion data.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.dto.SearchSuggestionData;

public interface SearchSuggestionSource
{
    SearchSuggestionData getSearchSuggestion();
}
