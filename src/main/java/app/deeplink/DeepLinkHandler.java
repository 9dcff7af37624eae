/*
 * Routes an incoming deep link Uri to a DeepLinkView screen based on the Uri's host. dispatch maps
 * the host to a DeepLinkTarget, then either calls a plain view method or parses query parameters
 * into a results or search request. A park location name from the link is turned into a facility
 * id by a linear scan of the injected location list.
 */
package app.deeplink;

import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeepLinkHandler {

	private final List<DeepLinkParkLocation> parkLocations;

	@Inject
	public DeepLinkHandler(List<DeepLinkParkLocation> parkLocations) {
		this.parkLocations = parkLocations;
	}

	/**
	 * Returns the facility id of the first location whose name equals name exactly, or null when
	 * none match; equals(null) is false, so a null name also yields null.
	 */
	private String findFacilityId(String name) {
		for (DeepLinkParkLocation detailModule : parkLocations) {
			if (detailModule.getLocationName().equals(name)) {
				return detailModule.getFacilityId();
			}
		}
		return null;
	}

	private void dispatchResults(DeepLinkView deepLinkView, String name, String resultStyle, String section, List<String> filterNames,
			List<String> filterIds) {

		// Nothing is shown when the link has no section parameter. Only the exact value "list"
		// selects list style, and any other value, including the empty default, passes false.
		if (section != null) {
			deepLinkView.showResults(findFacilityId(name), resultStyle.equals("list"), section, filterNames, filterIds);
		}
	}

	private void handleHomeLinks(DeepLinkView deepLinkView, Uri data) {
		String name = data.getQueryParameter("location");
		String filterNamesString = data.getQueryParameter("filter-names");
		String filterIdsString = data.getQueryParameter("filter-ids");

		// An absent parameter becomes an empty string rather than null, so the equals call in
		// dispatchResults has a value to run on.
		String resultStyle = data.getQueryParameterNames().contains("resultStyle") ? data.getQueryParameter("resultStyle") : "";
		List<String> filterNames = Collections.emptyList();
		List<String> filterIds = Collections.emptyList();
		if (filterNamesString != null) {
			// Splits on commas without trimming, so "a, b" gives "a" and " b". Arrays.asList
			// returns a fixed-size list.
			filterNames = Arrays.asList(filterNamesString.split(","));
		}
		if (filterIdsString != null) {
			filterIds = Arrays.asList(filterIdsString.split(","));
		}

		String section = data.getQueryParameter("section");

		dispatchResults(deepLinkView, name, resultStyle, section, filterNames, filterIds);
	}

	private void handleSearchLink(DeepLinkView deepLinkView, Uri data) {
		String searchTerm = data.getQueryParameter("term");
		deepLinkView.showSearch(searchTerm);
	}

	public void dispatch(DeepLinkView view, Uri data) {
		// An unknown or null host falls back to HOME_PATH, so such links are handled as home
		// links.
		DeepLinkTarget deepLinkTarget = DeepLinkTarget.getDeepLinkByPath(data.getHost());
		switch (deepLinkTarget) {
		case FINDER_PATH:
			// Under the finder host, only a last path segment of exactly "home" is acted on; any
			// other segment, or none, does nothing.
			String targetPath = data.getLastPathSegment();
			if (DeepLinkTarget.pathOf(DeepLinkTarget.HOME_PATH).equals(targetPath)) {
				handleHomeLinks(view, data);
			}
			break;
		case SEARCH:
			handleSearchLink(view, data);
			break;
		case HOME_PATH:
			handleHomeLinks(view, data);
			break;
		case DASHBOARD:
			view.showDashboard();
			break;
		case MORE_SCREEN:
			view.showMoreScreen();
			break;
		default:
			break;
		}
	}

	/**
	 * Simplified enumeration to map intent data host to the UI flows.
	 */
	static enum DeepLinkTarget {
		DASHBOARD("homescreen"),
		FINDER_PATH("finder"),
		HOME_PATH("home"),
		MORE_SCREEN("menu"),
		SEARCH("search");

		private String path;

		DeepLinkTarget(String path) {
			this.path = path;
		}

		static String pathOf(DeepLinkTarget target) {
			return target.getPath();
		}

		public static DeepLinkTarget getDeepLinkByPath(String path) {
			for (DeepLinkTarget deepLinkTarget : DeepLinkTarget.values()) {
				if (deepLinkTarget.getPath().equals(path)) {
					return deepLinkTarget;
				}
			}
			// Matching is case-sensitive, so a host such as "Search" falls through to HOME_PATH
			// instead of SEARCH.
			return HOME_PATH;
		}

		public String getPath() {
			return path;
		}
	}
}
