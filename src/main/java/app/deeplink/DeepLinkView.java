/*
 * Callbacks that DeepLinkHandler.dispatch uses to open the search, results, dashboard or more
 * screen for a parsed link.
 */
package app.deeplink;


import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import java.util.List;

public interface DeepLinkView extends NavigationExecutor {

	void showSearch(String searchTerm);

	/**
	 * parkFacilityId is null when the link's location matches no known park. The filter lists are
	 * empty, not null, when the link has no filters.
	 */
	void showResults(String parkFacilityId, boolean resultStyleList, String section, List<String> filterNames, List<String> filterIds);

	void showDashboard();

	void showMoreScreen();
}
