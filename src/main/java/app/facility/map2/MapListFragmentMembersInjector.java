/*
 * Assigns the view-model factory, text localizer and list adapter of a MapListFragment through
 * static setters that write its package-visible fields directly.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.ui.list.MapDelegateAdapter;

import app.glue.GlueTextLocalizer;

public final class MapListFragmentMembersInjector {

    public static void injectViewModelFactory(MapListFragment instance, ViewModelProvider.Factory viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectGlueTextUtil(MapListFragment instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }

    public static void injectMapListAdapter(MapListFragment instance, MapDelegateAdapter mapListAdapter) {
        instance.mapListAdapter = mapListAdapter;
    }
}
