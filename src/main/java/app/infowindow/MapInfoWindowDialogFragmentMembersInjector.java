/*
 * Assigns InfoWindow2's analyticsHelper and infoWindowListAdapter fields directly, with one static
 * method per field, for an injector that already holds both dependencies.
 */
package app.infowindow;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import app.ui.list.MapDelegateAdapter;

public final class MapInfoWindowDialogFragmentMembersInjector {
    public static void injectAnalyticsHelper(InfoWindow2 instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectInfoWindowListAdapter(InfoWindow2 instance, MapDelegateAdapter infoWindowListAdapter) {
        instance.infoWindowListAdapter = infoWindowListAdapter;
    }
}
