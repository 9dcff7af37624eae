package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;

/**
 * Interface for the expandable list adapter of the {@link BaseExpandableListFragment} in order to isolate some of the details
 * and the managing of list items creation.
 * 
 * @param <GroupItem>
 * @param <ChildItem>
 */
public interface ExpandableListAdapterHandler<GroupItem, ChildItem> {

  /**
   * Set the content of the expandable adapter
   * 
   * @param groupKeys
   * @param childItems
   */
  void setContents(List<GroupItem> groupKeys, ArrayListMultimap<String, ChildItem> childItems);

  /**
   * Handles a change of the group's expanded state.
   * 
   * @param holder
   * @param isExpanded
   * @param groupPosition
   */
  void onExpand(FinderSubListViewHolder holder, boolean isExpanded, int groupPosition);

  /**
   * Binds group view holder.
   * 
   * @param holder
   * @param groupPosition
   * @param viewType
   */
  void onBindGroupViewHolder(FinderSubListViewHolder holder, int groupPosition, int viewType);

  /**
   * Binds child view holder.
   * 
   * @param holder
   * @param groupPosition
   * @param childPosition
   * @param viewType
   */
  void onBindChildViewHolder(FinderListViewHolder holder, int groupPosition, int childPosition, int viewType);

  /**
   * Check if the group can be expanded or collapsed.
   * 
   * @param holder
   * @param groupPosition
   * @param isExpand
   * @return
   */
  boolean onCheckCanExpandOrCollapseGroup(FinderSubListViewHolder holder, int groupPosition, boolean isExpand);

  /**
   * Returns the child count.
   * 
   * @param groupPosition
   * @return
   */
  int getChildCount(int groupPosition);

  /**
   * Returns the group count.
   * 
   * @return
   */
  int getGroupCount();

}
