/*
 * Callback for item actions carrying a favourite-toggle flag, and for view actions carrying an
 * attraction id.
 */
package app.finder.ui;

import android.view.View;

import app.facility.list.FacilityItem;

public interface ItemActionListener
{
    void onItemAction(boolean toggleFavorite, int position, FacilityItem item);
    void onViewAction(View vi, boolean showFacilityProviderAttribution, int position, String attractionId);
}
