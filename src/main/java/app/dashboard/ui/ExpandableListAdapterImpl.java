/*
 * Backs an expandable list of map pins: setItems stores the groups and a multimap of children
 * keyed by group id, clears the remembered expand states and collapses every group with fewer than
 * two children. Bind callbacks fill view holders and write accessibility descriptions made of
 * name, expand state or location, and position of total. When the adapter reports an expand
 * change, onGroupExpandChanged compares it with the cached state to pick an animated or instant
 * update, then tells the ExpandListener. setItems must run before any bind or expand callback,
 * since those read both collections directly.
 */
package app.dashboard.ui;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.StringResources;
import app.ui.list.MapItemAdapter;

import com.google.common.collect.ArrayListMultimap;

import finder.map.FinderMapListItem;
import finder.map.MapPinItemBubble;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.HashSet;
import java.util.List;

/**
 * Implementation of the complex methods required to configure/maintain an ExpandableListAdapter used in
 * this project.
 */
public class ExpandableListAdapterImpl implements ExpandableListAdapterHandler<MapPinItemBubble, MapPinItemBubble> {
    private final ExpandListener onExpandListener;
    /**
     * Last known expanded state per group position; missing entries read as collapsed, and
     * setItems clears it.
     */
    private final SparseBooleanArray expandCache;
    /**
     * Used only to collapse groups during setItems.
     */
    private final RecyclerViewExpandableItemManager expandableItemManager;
    /**
     * List in which the position represents this Item's group position.
     */
    private List<MapPinItemBubble> listItems;
    /** Multi-map in which the keys represent items in listItems. */
    private ArrayListMultimap<String, MapPinItemBubble> nestedListItems;

    public ExpandableListAdapterImpl(final ExpandListener onExpandListener, RecyclerViewExpandableItemManager expandableItemManager) {
        this.onExpandListener = onExpandListener;
        this.expandCache = new SparseBooleanArray();
        this.expandableItemManager = expandableItemManager;
    }

    /**
     * Means of ensuring this Adapter initializes correctly by collapsing items which it is not capable of showing
     * properly.
     */
    private void collapseEmptyGroups() {
        // Walks groups by index and collapses each one hasChildren rejects, so groups with zero or
        // one child never start expanded.
        for (int i = 0; i < listItems.size(); i++) {
            final int flatPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(i);
            if (!hasChildren(listItems.get(i))) {
                expandableItemManager.collapseGroup(flatPosition);
            }
        }
    }

    /**
     * Convenience method for determining whether a specified item has more than one nested item.
     * 
     * @return true if so.
     */
    private boolean hasChildren(final MapPinItemBubble item) {
        // Guava's multimap get returns an empty list for an unknown id, so a missing key yields
        // false rather than an error; a group with exactly one child also yields false.
        return item != null && nestedListItems.get(item.getId()).size() > 1;
    }

    /**
     * Skips the call when no ExpandListener was given.
     */
    private void notifyGroupExpanded(final boolean tf, final int flat, final MapPinItemBubble item) {
        if (onExpandListener != null) {
            onExpandListener.onGroupExpandChanged(tf, flat, item);
        }
    }

    private void bindItemDescription(final FinderMapListItem item, final GroupViewHolder holder, final int position) {
        // Reads the cached state, so a group never toggled since setItems is described as
        // collapsed.
        updateContentDescription(item, holder, position, expandCache.get(position, false));
    }

    private void updateContentDescription(
            final FinderMapListItem item,
            final GroupViewHolder holder,
            final int position,
            final boolean isGroupExpanded) {
        final Context context = holder.itemView.getContext();
        final ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context).appendText(item.getName());
        // Groups that can expand announce their expanded or collapsed state; others announce the
        // location text, which holder.bind must have set first.
        if (hasChildren(item)) {
            contentDescriptionBuilder.appendResource(isGroupExpanded
                    ? StringResources.character_list_item_expanded
                    : StringResources.character_list_item_collapsed);
        } else {
            contentDescriptionBuilder.appendText(holder.getLocation().getText().toString());
        }
        // Position is one-based: the first of five groups gives arguments 1 and 5.
        contentDescriptionBuilder.appendText(context.getString(StringResources.finder_list_adapter_position_in_list,
                        position + 1, listItems.size()))
                .appendResource(StringResources.accessibility_button_suffix);
        holder.itemView.setContentDescription(contentDescriptionBuilder.toString());
    }

    private void bindChildDescription(final RecyclerView.ViewHolder holder, final FinderMapListItem groupItem, final int childPosition) {
        final Context context = holder.itemView.getContext();

        final List<MapPinItemBubble> childItemList = nestedListItems.get(groupItem.getId());
        final int childItemListSize = childItemList.size();
        // The cast relies on onBindChildViewHolder having checked the child's type.
        final FinderMapListItem childItem = (FinderMapListItem) childItemList.get(childPosition);

        // Reads as group name, location label, child position among siblings (third of four gives
        // 3 and 4), spot, then the button suffix.
        final ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context).appendText(
                groupItem.getName()).appendResource(StringResources.accessibility_location).appendPhrase(
                context.getString(StringResources.finder_list_adapter_position_in_list, childPosition + 1, childItemListSize)).appendText(
                childItem.getSpot()).appendResource(StringResources.accessibility_button_suffix);
        holder.itemView.setContentDescription(contentDescriptionBuilder.toString());
    }

    @Override
    public int getGroupCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public int getChildCount(final int position) {
        int toReturn;
        // Returns 0 until setItems has supplied both collections.
        if (listItems == null || nestedListItems == null) {
            toReturn = 0;
        } else {
            final MapPinItemBubble groupItem = listItems.get(position);
            if (nestedListItems.get(groupItem.getId()) == null) {
                toReturn = 0;
            } else {
                // This counts a lone child too, so a single-child group reports 1 here even though
                // hasChildren treats it as having none.
                toReturn = nestedListItems.get(groupItem.getId()).size();
            }
        }

        return toReturn;
    }

    @Override
    public void setItems(final List<MapPinItemBubble> groupItems, final ArrayListMultimap<String, MapPinItemBubble> childItems) {
        listItems = groupItems;
        nestedListItems = childItems;
        expandCache.clear();

        // Runs after the cache is cleared so the item manager's collapsed groups and the cache
        // both begin collapsed.
        collapseEmptyGroups();
    }

    @Override
    public void onBindGroupViewHolder(final GroupViewHolder holder, final int position, final int viewType) {
        final MapPinItemBubble groupItem = listItems.get(position);
        // Items that are not FinderMapListItem are left unbound.
        if (groupItem instanceof FinderMapListItem) {

            final FinderMapListItem groupFinderItem = (FinderMapListItem) groupItem;
            holder.bind(groupFinderItem, new HashSet<>(), null, listItems.size(), position);

            bindItemDescription(groupFinderItem, holder, position);
            // The location line is hidden for expandable groups, whose description speaks the
            // expand state instead.
            if (hasChildren(groupFinderItem)) {
                holder.getLocation().setVisibility(View.GONE);
            } else {
                holder.getLocation().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGroupExpandChanged(final GroupViewHolder holder, final boolean expand, final int position) {
        final MapPinItemBubble groupItem = listItems.get(position);
        if (!hasChildren(groupItem)) {
            return;
        }

        final boolean previousState = expandCache.get(position, false);
        // invoke is true when the reported state equals the cached one; for example, cached false
        // and expand true gives false, so the holder animates and onExpandAnimate gets valueFrom
        // false.
        final boolean invoke = previousState && expand || !previousState && !expand;

        if (invoke) {
            holder.setExpanded(expand, false);
        } else {
            holder.setExpanded(expand, true);
            onExpandListener.onExpandAnimate(holder.itemView, previousState, position, groupItem.getId());
        }

        // Stored before notifying so later binds describe the new state.
        expandCache.put(position, expand);

        notifyGroupExpanded(expand, position, groupItem);
        // Passes expand directly since the description must match the state just applied.
        updateContentDescription((FinderMapListItem) groupItem, holder, position, expand);
    }

    @Override
    public boolean canExpandGroup(final GroupViewHolder holder, final int position, final boolean isExpanding) {
        // Both expanding and collapsing need more than one child; the holder and direction are
        // ignored.
        return hasChildren(listItems.get(position));
    }

    @Override
    public void onBindChildViewHolder(
            final MapItemAdapter.MapItemViewHolder holder,
            final int groupPosition,
            final int childPosition,
            final int viewType) {
        final MapPinItemBubble groupItem = listItems.get(groupPosition);
        final List<MapPinItemBubble> childItemList = nestedListItems.get(groupItem.getId());
        // childPosition must be within the list stored for the group's id.
        final MapPinItemBubble childItem = childItemList.get(childPosition);

        if ((groupItem instanceof FinderMapListItem) && (childItem instanceof FinderMapListItem)) {
            final FinderMapListItem groupFinderItem = (FinderMapListItem) groupItem;

            final FinderMapListItem finderChildItem = (FinderMapListItem) childItem;

            // Bound with the child's position and sibling count, so numbering restarts in each
            // group.
            holder.bind(finderChildItem, new HashSet<>(), null, childItemList.size(), childPosition);

            bindChildDescription(holder, groupFinderItem, childPosition);
        }
    }
}
