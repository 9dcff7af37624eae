/*
 * Contract an expandable adapter delegates to: setItems supplies groups plus a multimap of
 * children keyed by string, and the count, bind, expand-check and expand-changed callbacks then
 * answer by group and child position.
 */
package app.dashboard.ui;

import app.ui.list.MapItemAdapter;

import com.google.common.collect.ArrayListMultimap;

import java.util.List;

/**
 * Interface across which a class capable of handling ExpandableListAdapter events.
 */
public interface ExpandableListAdapterHandler<GroupItem, ChildItem> {
    int getGroupCount();

    int getChildCount(final int groupPosition);

    void setItems(final List<GroupItem> listItems, final ArrayListMultimap<String, ChildItem> nestedListItems);

    void onBindGroupViewHolder(final GroupViewHolder holder, final int position, final int viewType);

    void onGroupExpandChanged(final GroupViewHolder holder, final boolean expand, final int position);

    /**
     * Called before a group expands or collapses; returning false blocks the change.
     */
    boolean canExpandGroup(final GroupViewHolder holder, final int position, final boolean isExpanding);

    void onBindChildViewHolder(
            final MapItemAdapter.MapItemViewHolder holder,
            final int groupPosition,
            final int childPosition,
            final int viewType);
}
