/*
 * Holds direct references to the views of one finder list row so that binding code can fill them
 * without repeated lookups, and makes the row usable by accessibility services. The constructor
 * resolves every child view once by id and then installs an accessibility delegate on the row
 * itself. The constructor leaves the public FinderItem field unset, so the code that binds the
 * holder is responsible for filling it.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

/**
 * Extending the expandable item holder from the advrecyclerview library lets this row act as a
 * group or child inside an expandable list.
 */
public class FinderListViewHolder extends AbstractExpandableItemViewHolder {

    public ImageView image;
    public TextView defaultImage;
    public TextView title;
    public TextView location;
    public TextView status;
    public TextView waitTime;
    public TextView partySize;
    public TextView facilityFlagIcon;
    public TextView facilityFlagLabel;
    public TextView renlatixIcon;
    public TextView renlatixLabel;
    public ViewGroup renlatixInfo;
    public View divider;
    public FrameLayout buttonContainer;
    public TextView buttonLabel;
    public FrameLayout imageContainer;
    /**
     * The constructor does not assign this field, so it stays null until the binding code sets it.
     */
    public FinderItem finderItem;

    /**
     * Each findViewById runs once per created holder. An id that is absent from the inflated
     * layout leaves its field null, so code that binds a layout without that view must check
     * before using it.
     */
    public FinderListViewHolder(View v) {
        super(v);
        image = v.findViewById(R.id.image);
        defaultImage = v.findViewById(R.id.default_image);
        title = v.findViewById(R.id.txt_title);
        location = v.findViewById(R.id.txt_location);
        status = v.findViewById(R.id.txt_status);
        waitTime = v.findViewById(R.id.txt_wait_time);
        partySize = v.findViewById(R.id.txt_party_size);
        facilityFlagIcon = v.findViewById(R.id.facility_flag_icon);
        facilityFlagLabel = v.findViewById(R.id.facility_flag_label);
        renlatixIcon = v.findViewById(R.id.renlatix_icon);
        renlatixLabel = v.findViewById(R.id.renlatix_label);
        renlatixInfo = v.findViewById(R.id.renlatix_info);
        divider = v.findViewById(R.id.list_divider);
        buttonContainer = v.findViewById(R.id.action_button_container);
        buttonLabel = v.findViewById(R.id.action_button_label);
        imageContainer = v.findViewById(R.id.image_container);


        // route accessibility clicks to the row's click handling
        v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // ACTION_CLICK is delivered as ACTION_CLICK, so the row's click listener runs. Every
                // other action, ACTION_EXPAND included, passes through unchanged.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, AccessibilityNodeInfo.ACTION_CLICK, args);
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
    }
}
