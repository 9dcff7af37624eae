/*
 * Declares the search operations: full search with or without a location, search-as-you-type, and
 * reporting a selected result, each able to throw IOException.
 */
package facility;

import com.evtetec.wdpro.facility.model.SAYTItemResultsData;
import com.evtetec.wdpro.facility.model.SearchItemResultsData;
import com.evtetec.wdpro.facility.model.SelectionRequest;

import java.io.IOException;

public interface SearchService {
    //Search returns Search Item Results
    SearchItemResultsData search(String media, String query) throws IOException;

    void trackSelection(SelectionRequest body) throws IOException;

    SearchItemResultsData searchWithLocation(String media, String query, double latitude, double longitude) throws
            IOException;

    /**
     * Returns search-as-you-type results in SAYTItemResultsData, kept separate from full search
     * results.
     */
    SAYTItemResultsData searchSayt(String media, String query) throws IOException;

}
