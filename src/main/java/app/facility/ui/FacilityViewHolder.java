package app.facility.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.support.views.HyperionButton;

import app.dashboard.res.ViewIds;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import app.facility.list.FacilityItem;

/**
 * Holds the views of one finder list cell. A field is null when the inflated layout lacks that id.
 */
public class FacilityViewHolder extends AbstractExpandableItemViewHolder {

    /**
     * Set by the adapter on each bind to the item currently shown.
     */
    public FacilityItem finderItem;

    /**
     * Title {@link TextView}
     */
    public TextView title;
    /**
     * Location label {@link TextView}
     */
    public TextView location;
    /**
     * Status label {@link TextView}
     */
    public TextView status;
    /**
     * Wait time label {@link TextView}
     */
    public TextView waitTime;
    /**
     * Party size label {@link TextView}
     */
    public TextView partySize;
    /**
     * Facility Flag icon {@link TextView}
     */
    public TextView facilityFlagIcon;
    /**
     * Facility Flag label {@link TextView}
     */
    public TextView facilityFlagLabel;

    /**
     * Renlatix icon {@link TextView}
     */
    public TextView renlatixIcon;

    /**
     * Renlatix label {@link TextView}
     */
    public TextView renlatixLabel;

    /**
     * View group container for renlatix info
     */
    public ViewGroup renlatixInfo;

    /**
     * View divider
     */
    public View divider;

    /**
     * {@link ImageView} of the facility
     */
    public ImageView image;

    /**
     *  Holds the hyperion button
     */
    public FrameLayout buttonContainer;

    /**
     * {@link HyperionButton} element associated to a Facility
     */
    public HyperionButton hyperionButton;

    /**
     *  Label of the button
     */
    public TextView buttonLabel;

    /**
     *  Text shown in place of the facility photo
     */
    public TextView defaultImage;

    /**
     *  Alert icon
     */
    public TextView alertIcon;

    /**
     * Text field that display alert text for facility item
      */
    public TextView alertText;

    /**
     * FrameLayout that holds the image of the facility
     */
    public FrameLayout imageContainer;

    public FacilityViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for ids absent from the layout. The adapter checks
        // renlatixInfo and divider for this.
        image = (ImageView) itemView.findViewById(ViewIds.image);
        defaultImage = (TextView) itemView.findViewById(ViewIds.default_image);
        title = (TextView) itemView.findViewById(ViewIds.txt_title);
        location = (TextView) itemView.findViewById(ViewIds.txt_location);
        status = (TextView) itemView.findViewById(ViewIds.txt_status);
        waitTime = (TextView) itemView.findViewById(ViewIds.txt_wait_time);
        partySize = (TextView) itemView.findViewById(ViewIds.txt_party_size);
        facilityFlagIcon = (TextView) itemView.findViewById(ViewIds.facility_flag_icon);
        facilityFlagLabel = (TextView) itemView.findViewById(ViewIds.facility_flag_label);
        renlatixIcon = (TextView) itemView.findViewById(ViewIds.renlatix_icon);
        renlatixLabel = (TextView) itemView.findViewById(ViewIds.renlatix_label);
        renlatixInfo = (ViewGroup) itemView.findViewById(ViewIds.renlatix_info);
        divider = itemView.findViewById(ViewIds.list_divider);

        // Hyperion buttons
        buttonContainer = (FrameLayout) itemView.findViewById(ViewIds.action_button_container);
        hyperionButton = (HyperionButton) itemView.findViewById(ViewIds.hyperion_action_button);
        buttonLabel = (TextView) itemView.findViewById(ViewIds.action_button_label);

        alertIcon = (TextView) itemView.findViewById(ViewIds.alert_icon);
        alertText = (TextView) itemView.findViewById(ViewIds.alert_text);

        imageContainer = (FrameLayout) itemView.findViewById(ViewIds.image_container);

        // Accessibility clicks are performed as expand actions
        itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // Only clicks are remapped; every other action passes through unchanged.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, AccessibilityNodeInfo.ACTION_EXPAND, args);
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }
}
