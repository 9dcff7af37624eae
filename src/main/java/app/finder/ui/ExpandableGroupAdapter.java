/*
 * Contract for a list adapter of expandable groups. Groups and their children are supplied
 * together, with children keyed by string in a multimap; groups bind to diamond view holders and
 * children to facility view holders.
 */
package app.finder.ui;

import com.google.common.collect.ArrayListMultimap;

import app.facility.ui.FacilityViewHolder;

import java.util.List;

public interface ExpandableGroupAdapter<GroupItem, ChildItem>
{
    int getGroupCount();

    int getChildCount(int groupPosition);

    void setGroups(List<GroupItem> groupItems, ArrayListMultimap<String,
            ChildItem> childItems);

    boolean onGroupClick(DiamondViewHolder holder, int groupPosition, boolean groupListItemIsExpanded);

    void bindGroupView(DiamondViewHolder holder, int groupPosition, int group);

    void bindChildView(FacilityViewHolder holder, int group, int child, int flags);

    void setGroupExpanded(DiamondViewHolder holder, boolean last, int group);
}
