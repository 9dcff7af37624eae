package app.deeplink;

import app.backpress.NavigationHost;

import java.util.List;

public interface DeepLinkView extends NavigationHost {

	void showSearch(String searchTerm);

	/**
	 * parkFacilityId may be null when no location name matched. resultStyleList is true only for
	 * the value "list".
	 */
	void showResults(String parkFacilityId, boolean resultStyleList, String section, List<String> filterNames, List<String> filterIds);

	void showDashboard();

	void showMoreScreen();
}
