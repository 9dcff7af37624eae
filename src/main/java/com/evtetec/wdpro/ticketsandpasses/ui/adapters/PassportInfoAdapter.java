package com.evtetec.wdpro.ticketsandpasses.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.listeners.OnGroupExpandedListener;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Expandable list where each header has exactly one child, the content at the same index, so the
 * header and content lists must stay index-aligned.
 */
public class PassportInfoAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> listHeaderTitles;
    private List<String> listItemContent;
    private List<String> expandableItemsTitle;
    private List<String> expandableItemsContent;
    private OnGroupExpandedListener onGroupExpandedListener;

    public PassportInfoAdapter(final Context context,
                               final List<String> listDataHeader,
                               final List<String> listChildData) {
        // The caller's lists are kept as the displayed lists, not copied, and
        // showPassportInfoContent later clears and refills them.
        this.context = context;
        this.listHeaderTitles = listDataHeader;
        this.listItemContent = listChildData;
        // The snapshot is taken once, here. Later changes to the caller's lists are lost the next
        // time showPassportInfoContent restores the content.
        copyParentsAndChildrenContent();
    }

    /**
     * Create the child item at given indexes.
     *
     * @param groupPosition which group container the child.
     * @param childPosition 0: Single child design.
     * @return children.
     */
    @Override
    public String getChild(final int groupPosition, final int childPosition) {
        // childPosition is ignored; content is looked up by group, so listItemContent must have at
        // least as many entries as there are headers.
        return this.listItemContent.get(groupPosition);
    }

    /**
     * We support only single child so this method always returns one.
     *
     * @param groupPosition which group container the child.
     * @return number of children of the specific group.
     */
    @Override
    public int getChildrenCount(final int groupPosition) {
        return 1;
    }

    /**
     * This is used to retrieve ids for the children items.
     *
     * @param groupPosition which group container the child.
     * @param childPosition which children from specific group.
     * @return the child position.
     */
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Only 0 is ever passed, so child ids repeat across groups; hasStableIds therefore reports
        // false.
        return childPosition;
    }

    /**
     * Custom view for children items.
     *
     * @param groupPosition group container these children is part.
     * @param childPosition 0: Single child design.
     * @param isLastChild   whether the child is the last one in the group.
     * @param convertView   viewToAdapt.
     * @param parent        viewgroup representing parent item.
     * @return the child view properly inflated.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater passportItemInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = passportItemInflater.inflate(R.layout.include_passport_item_content, null);
        }

        String childText = getChild(groupPosition, childPosition);

        TextView txtListChild = (TextView) convertView.findViewById(R.id.txt_passport_info_content);
        txtListChild.setText(childText);

        // The bottom gray line is kept only for the third group; a recycled row may come from
        // another group, so it is set either way
        convertView.findViewById(R.id.passport_info_bottom_gray_line)
                .setVisibility(groupPosition == 2 ? View.VISIBLE : View.GONE);
        return convertView;
    }


    /**
     * Returns the group position itself.
     *
     * @param groupPosition which group container the child.
     * @return the group position.
     */
    @Override
    public Object getGroup(final int groupPosition) {
        // Returns the boxed position, not the header title.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return this.listHeaderTitles.size();
    }

    /**
     * This is used to retrieve ids for the group items.
     *
     * @param groupPosition owner of the childreen.
     * @return the group position.
     */
    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    /**
     * Custom view for parent items.
     *
     * @param groupPosition position of the specific group.
     * @param isExpanded    arrow icon must be display downwards.
     * @param convertView   ViewToAdapt.
     * @param parent        ViewGroup representing parent item.
     * @return a View with a text header and an arrow icon. Icon it switches according
     * the item collapsed/expanded state.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             final ViewGroup parent) {

            if (convertView == null) {
            LayoutInflater passportHeaderInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = passportHeaderInflater.inflate(R.layout.include_passport_item_header, null);
        }

        String headerTitle = this.listHeaderTitles.get(groupPosition);

        TextView textHeader = (TextView) convertView.findViewById(R.id.txt_passport_info_header);
        ImageView arrowImageView = (ImageView) convertView.findViewById(R.id.group_header_arrow);
        // Set on every bind because recycled header views keep the previous group's arrow.
        arrowImageView.setImageResource(isExpanded ? R.drawable.arrowdown_icon :
                R.drawable.arrowright_icon);

        textHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return false;
    }

    /**
     * Registered method to be triggered when specific position is expanded.
     *
     * @param groupPosition position of the specific group.
     */
    @Override
    public void onGroupExpanded(final int groupPosition) {
        // The listener is optional and receives the header title, not the position.
        if (onGroupExpandedListener != null) {
            String headerTitle = listHeaderTitles.get(groupPosition);
            onGroupExpandedListener.onGroupExpanded(headerTitle);
        }
    }

    /**
     * This method is intended to show and load information on the item.
     *
     * @param shown false to unload the content, true otherwise.
     */
    public void showPassportInfoContent(final boolean shown) {
        // Both lists are cleared before refilling, so repeated calls with true never duplicate
        // entries; with false the list ends up with zero groups.
        this.listHeaderTitles.clear();
        this.listItemContent.clear();

        if (shown) {
            this.listHeaderTitles.addAll(this.expandableItemsTitle);
            this.listItemContent.addAll(this.expandableItemsContent);
        }

        // Without this the list keeps the old group count and can index into the cleared lists.
        notifyDataSetChanged();
    }

    /**
     * Copies the titles and contents provided on the constructor into
     * separate lists, so they can be restored after the shown lists
     * have been cleared.
     */
    private void copyParentsAndChildrenContent() {
        // Separate lists are needed because the displayed lists are cleared in place; copying the
        // references would wipe the backup too.
        this.expandableItemsContent = Lists.newArrayList();
        this.expandableItemsTitle = Lists.newArrayList();

        for (String item : this.listHeaderTitles) {
            this.expandableItemsTitle.add(item);
        }

        for (String item : this.listItemContent) {
            this.expandableItemsContent.add(item);
        }
    }

    /**
     * This method registers a class in charge of listening and notifying
     * when a group is expanded.
     *
     * @param listener caller.
     */
    public void setOnGroupExpandedListener(final OnGroupExpandedListener listener) {
        this.onGroupExpandedListener = listener;
    }
}
