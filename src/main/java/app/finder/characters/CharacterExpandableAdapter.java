/*
 * Adapts a two-level expandable recycler list to an ExpandableGroupAdapter handler. Group and
 * child counts, row binding and the expand check are all forwarded to that handler. This class
 * itself only inflates the group and child layouts and supplies ids and view types. When a group
 * is bound, it also passes the holder's expanded bit on to the handler, so the handler sees expand
 * changes during binding. The handler can be swapped at runtime through the setter.
 */
package app.finder.characters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.dashboard.res.LayoutIds;
import app.facility.ui.FacilityViewHolder;
import app.finder.ui.DiamondViewHolder;
import app.finder.ui.ExpandableGroupAdapter;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

public class CharacterExpandableAdapter extends AbstractExpandableItemAdapter<DiamondViewHolder, FacilityViewHolder> {
    private ExpandableGroupAdapter expandableListAdapterHandler;

    public CharacterExpandableAdapter(ExpandableGroupAdapter expandableGroupAdapter) {
        // Stable ids come from getGroupId and getChildId below, so those must stay unique and
        // fixed for each row.
        setHasStableIds(true);
        this.expandableListAdapterHandler = expandableGroupAdapter;
    }

    @Override
    public void onBindChildViewHolder(FacilityViewHolder facilityViewHolder, int i, int i2, int i3) {
        this.expandableListAdapterHandler.bindChildView(facilityViewHolder, i, i2, i3);
    }

    @Override
    public void onBindGroupViewHolder(DiamondViewHolder holder, int i, int i2) {
        this.expandableListAdapterHandler.bindGroupView(holder, i, i2);
        int expandStateFlags = holder.getExpandStateFlags();
        // Apply the group's expanded flag when the high state bit is set
        if ((expandStateFlags & Integer.MIN_VALUE) != 0) {
            // Flags of 0x80000004 pass true and 0x80000000 pass false; flags without the top bit,
            // such as plain 4, call nothing.
            this.expandableListAdapterHandler.setGroupExpanded(holder, (expandStateFlags & 4) != 0, i);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(DiamondViewHolder diamondViewHolder, int i, int i2, int i3, boolean z) {
        // Only the group position and the expand flag reach the handler; the two remaining ints
        // are dropped.
        return this.expandableListAdapterHandler.onGroupClick(diamondViewHolder, i, z);
    }

    @Override
    public FacilityViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        return new FacilityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cell_expandable_list_item, viewGroup, false));
    }

    @Override
    public DiamondViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        return new DiamondViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.cell_expandable_list_group, viewGroup, false));
    }

    public void setExpandableListAdapterHandler(ExpandableGroupAdapter expandableGroupAdapter) {
        if (expandableGroupAdapter == null) {
            throw new IllegalArgumentException("ExpandableListAdapterHandler cannot be null.");
        }
        this.expandableListAdapterHandler = expandableGroupAdapter;
    }

    @Override
    public int getGroupCount() {
        return this.expandableListAdapterHandler.getGroupCount();
    }

    @Override
    public int getChildCount(int i) {
        return this.expandableListAdapterHandler.getChildCount(i);
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are just positions, so reordering groups changes their ids.
        return (long) i;
    }

    @Override
    public int getChildItemViewType(int i, int i2) {
        // Children use type 1 and groups type 0, which keeps the two holder kinds from being
        // recycled into each other.
        return 1;
    }

    @Override
    public int getGroupItemViewType(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i2) {
        // Child 5 of group 2 gets id 2005; ids stay distinct only while every group has fewer than
        // 1000 children.
        return ((long) i) * 1000 + ((long) i2);
    }
}
