/*
 * RecyclerView adapter for a two-level expandable list that creates group and child view holders
 * itself but forwards counts, binding and the expand check to an ExpandableListAdapterHandler.
 * When a group is bound and its expand-state flags report an update, the handler also receives
 * onGroupExpandChanged with the new state, so expand changes reach the handler during binding.
 * Group and child ids are computed from positions.
 */
package app.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dashboard.res.LayoutIds;
import app.glue.GlueTextLocalizer;
import app.ui.list.MapItemAdapter;

import backend.BackendType;

import com.evtetec.wdpro.support.dashboard.ActionHandler;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

/**
 * Adapter which can display nested items in expandable groups.
 */
public class ExpandableCellAdapter extends AbstractExpandableItemAdapter<GroupViewHolder, MapItemAdapter.MapItemViewHolder> {
    /**
     * The localizer and action handler are passed into every holder this adapter creates.
     */
    private final GlueTextLocalizer glueTextUtil;
    private final ActionHandler actionHandler;
    /**
     * Not final: setExpandableListAdapterHandler can swap the handler after construction.
     */
    private ExpandableListAdapterHandler expandableListAdapterHandler;

    public ExpandableCellAdapter(final ExpandableListAdapterHandler expandableListAdapterHandler,
                                 final GlueTextLocalizer localizer,
                                 final ActionHandler actionHandler) {
        // Stable ids are derived from positions in getGroupId and getChildId.
        setHasStableIds(true);
        this.expandableListAdapterHandler = expandableListAdapterHandler;
        this.glueTextUtil = localizer;
        this.actionHandler = actionHandler;
    }

    @Override
    public void onBindChildViewHolder(MapItemAdapter.MapItemViewHolder holder, int groupPosition, int childPosition,
                                            int groupViewType) {
        expandableListAdapterHandler.onBindChildViewHolder(holder, groupPosition, childPosition, groupViewType);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int groupViewType) {
        expandableListAdapterHandler.onBindGroupViewHolder(holder, groupPosition, groupViewType);

        // For example, flags 0x80000004 report a group that just expanded, while 0x80000000 alone
        // reports one that just collapsed.
        final int expandStateFlags = holder.getExpandStateFlags();
        // Highest bit: the expanded state changed; bit 4: the group is now expanded
        if ((expandStateFlags & 0x80000000) != 0) {
            final boolean expanded = (expandStateFlags & 4) != 0;
            expandableListAdapterHandler.onGroupExpandChanged(holder, expanded, groupPosition);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y,
                                             boolean expand) {
        // The touch coordinates are not passed on; only the handler decides whether the group may
        // toggle.
        return expandableListAdapterHandler.canExpandGroup(holder, groupPosition, expand);
    }

    @Override
    public MapItemAdapter.MapItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.cell_expandable_list_item, parent, false);
        // Every child uses this layout and the LEGACY backend type, whatever viewType is.
        return new MapItemAdapter.MapItemViewHolder(root, glueTextUtil, actionHandler, true, BackendType.LEGACY);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Groups ignore viewType as well, since getGroupItemViewType always returns 0.
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.cell_expandable_list_group, parent, false);
        return new GroupViewHolder(root, glueTextUtil, actionHandler);
    }

    /**
     * Set the listener which will observe this Adapter.
     */
    public void setExpandableListAdapterHandler(final ExpandableListAdapterHandler expandableListAdapterHandler) {
        // Throws IllegalArgumentException on null, so a handler set this way is never null.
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
        // The group position itself is the stable id, so ids follow positions rather than items.
        return groupPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Example: group 3, child 7 gives 3007; ids stay distinct while every child position is
        // below 1000.
        return ((long) groupPosition) * 1000 + childPosition;
    }
}
