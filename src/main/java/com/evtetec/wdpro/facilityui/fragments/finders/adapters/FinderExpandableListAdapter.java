/*
 * Maps the expandable list library's adapter contract onto an ExpandableListAdapterHandler, which
 * supplies the counts, the binding and the expand check. This class inflates the group and child
 * cell layouts and derives stable ids from positions. Group binding also turns the library's
 * expand-state flags into a handler onExpand call, so expansion changes reach the handler during
 * rebinding.
 */
package com.evtetec.wdpro.facilityui.fragments.finders.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.fragments.finders.ExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderSubListViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

/**
 * General implementation of the expandable list for the finder screens.
 */
public class FinderExpandableListAdapter extends AbstractExpandableItemAdapter<FinderSubListViewHolder, FinderListViewHolder> {
  private ExpandableListAdapterHandler expandableListAdapterHandler;

  public FinderExpandableListAdapter(ExpandableListAdapterHandler expandableListAdapterHandler) {
    // Stable ids are enabled, so getGroupId and getChildId must stay consistent for the same
    // positions.
    setHasStableIds(true);
    this.expandableListAdapterHandler = expandableListAdapterHandler;
  }

  /**
   * Swapping the handler changes every count and bind after this call, and a null handler is
   * rejected.
   */
  public void setExpandableListAdapterHandler(ExpandableListAdapterHandler expandableListAdapterHandler) {
    if (expandableListAdapterHandler == null) {
      throw new IllegalArgumentException("ExpandableListAdapterHandler cannot be null.");
    }

    this.expandableListAdapterHandler = expandableListAdapterHandler;
  }

  @Override
  public int getGroupCount() {
    return expandableListAdapterHandler.getGroupCount();
  }

  @Override
  public int getChildCount(int groupPosition) {
    return expandableListAdapterHandler.getChildCount(groupPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Child ids pack both positions, so group 2, child 5 gives 2005. The ids stay distinct only
    // while each group has fewer than 1000 children.
    return groupPosition * 1000L + childPosition;
  }

  @Override
  public FinderSubListViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
    final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_expandable_list_group, parent, false);
    return new FinderSubListViewHolder(cellView);
  }

  @Override
  public FinderListViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_expandable_list_item, parent, false);
    return new FinderListViewHolder(cellView);
  }

  @Override
  public void onBindGroupViewHolder(FinderSubListViewHolder holder, int groupPosition, int viewType) {
    expandableListAdapterHandler.onBindGroupViewHolder(holder, groupPosition, viewType);
    // The flags are read after the handler binds, so onExpand's changes to the row apply on top of
    // the bound state.
    final int expandState = holder.getExpandStateFlags();

    // 0x80000000: state updated flag, 4: expanded flag
    if ((expandState & 0x80000000) != 0) {
      // For flags 0x80000004 the update bit is set and shouldExpand is true. With the update bit
      // clear, onExpand is not called.
      boolean shouldExpand = (expandState & 4) != 0;
      expandableListAdapterHandler.onExpand(holder, shouldExpand, groupPosition);
    }
  }

  @Override
  public void onBindChildViewHolder(FinderListViewHolder holder, int groupPosition, int childPosition, int viewType) {
    expandableListAdapterHandler.onBindChildViewHolder(holder, groupPosition, childPosition, viewType);
  }

  @Override
  public boolean onCheckCanExpandOrCollapseGroup(FinderSubListViewHolder holder, int groupPosition, int x, int y,
      boolean expand) {
    return expandableListAdapterHandler.onCheckCanExpandOrCollapseGroup(holder, groupPosition, expand);
  }

  @Override
  public int getGroupItemViewType(int groupPosition) {
    // Groups always use view type 0 and children always use 1, so each creator method ignores
    // viewType.
    return 0;
  }

  @Override
  public int getChildItemViewType(int groupPosition, int childPosition) {
    return 1;
  }
}
