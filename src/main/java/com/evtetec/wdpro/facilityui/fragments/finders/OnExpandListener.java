package com.evtetec.wdpro.facilityui.fragments.finders;

import android.view.View;

import com.evtetec.wdpro.facilityui.model.FinderItem;

/**
 * Implement this interface if you are interested on the events about expansion.
 */
public interface OnExpandListener {

  /**
   * Called when a group is being expanded.
   * 
   * @param expanded true if group expanded, false otherwise.
   * @param groupPosition position of group expanding whose state was changed.
   * @param characterItem item associated with this change.
   */
  void onGroupExpanded(boolean expanded, int groupPosition, FinderItem characterItem);

  /**
   * Called when a group is being expanded.
   *
   * @param accessibilityInfo view with information of character
   * @param expanded true if group expanded, false otherwise.
   * @param groupPosition position of group expanding whose state was changed.
   * @param characterId association with this change.
   */
  void onGroupExpandedWithAccessibility(View accessibilityInfo, boolean expanded, int groupPosition, String characterId);
}
