package com.evtetec.wdpro.facilityui.fragments;

import android.content.Context;

import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.permissions.PermissionDialogConfig;
import com.evtetec.wdpro.support.permissions.PermissionsDialogs;

/**
 * Provides all of the information necessary for the using screens to configure themselves under the differing setups.
 */
public interface FacilityConfig {

    /**
     * Provides the destination.
     */
    String getDestination();

    /**
     * Provides the park hours configuration.
     */
    BrivaNiaConfig getBrivaNiaConfig();

  /**
   * Provides the default permission dialogs for the support lib.
   *
   * @param context
   * @return
   */
    default PermissionsDialogs getPermissionsDialogs(Context context) {
        // The location dialog has a title and a message. The default dialog, used after permanent
        // denial, has no title, only the denied-permanently message. Override to change this
        // wording.
        PermissionsDialogs dialogs = new PermissionsDialogs();
        dialogs.addDialogForPermission(Permissions.LOCATION,
                new PermissionDialogConfig(context.getString(R.string.permission_location_title),
                        context.getString(R.string.permission_location_message)));
        dialogs.addDefaultDialogForPermission(Permissions.LOCATION,
                new PermissionDialogConfig(null, context.getString
                        (R.string.permission_location_message_denied_permanently)));
        return dialogs;
    }

    /**
     * Returns null by default, so callers must treat null as no pin bubble CTA.
     */
    default PinBubbleCTAFacilityConfig getPinBubbleCTA(FinderItem finderItem, boolean shouldDisplayCTAs, WaitTimesEvent waitTimes) {
        return null;
    }

    /**
     * Provides a flag with the ability to disable the fast passes return times block
     */
    default boolean isRenlaTixReturnTimesBlockEnabled() {
        // Enabled unless an implementation overrides this.
        return true;
    }

}
