/*
 * Default behaviour for fragments hosting a map. It compares the map view currently in use with
 * the controller the delegate offers, and treats either one being a MapUnavailableFragment as the
 * unavailable case. When exactly one of the two is unavailable, refreshMapFragment detaches and
 * re-attaches the fragment so its view is rebuilt against the delegate. Implementers supply only
 * the current map view and the delegate.
 */
package app.infowindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import map.view.MapProvider;
import map.view.MapUnavailableFragment;
import map.view.MapView;

public interface MapHost {
    default boolean hasNonLegacyDelegate() {
        // Asks the delegate for its controller on each call, so the answer follows the delegate's
        // current state.
        return !(this.getMapProviderDelegate().getMapController() instanceof MapUnavailableFragment);
    }

    default boolean requiresVisibleFragment() {
        // With false, refreshMapFragment rebuilds whether or not the fragment is visible.
        return false;
    }

    default boolean hasNonLegacyProvider() {
        return !(this.getMapProvider() instanceof MapUnavailableFragment);
    }

    MapView getMapProvider();

    default boolean isProviderMismatch() {
        // True only when the two checks differ. For example, provider unavailable and delegate
        // available gives a mismatch, while both unavailable gives none.
        boolean nonLegacyProvider = hasNonLegacyProvider() && !hasNonLegacyDelegate(),
                nonLegacyDelegate = !hasNonLegacyProvider() && hasNonLegacyDelegate();
        return (nonLegacyProvider || nonLegacyDelegate);
    }

    default MapType getDefaultMapType() {
        return MapType.FULL_MAP;
    }

    MapProvider getMapProviderDelegate();

    default void refreshMapFragment(FragmentManager childFragmentManager, Fragment mapFragment) {
        boolean requireRebuild = true;
        if (requiresVisibleFragment()) {
            // When visibility is required, a hidden fragment is not rebuilt even if a mismatch
            // exists.
            requireRebuild = mapFragment.isVisible();
        }

        // Detach and re-attach to rebuild the fragment with the matching provider
        if (isProviderMismatch() && requireRebuild) {
            // Detach and attach are committed as two separate transactions, detach first.
            childFragmentManager.beginTransaction().detach(mapFragment).commit();
            childFragmentManager.beginTransaction().attach(mapFragment).commit();
        }

    }

    enum MapType {
        MINI_MAP, FULL_MAP
    }
}
