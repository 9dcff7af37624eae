/*
 * Supplies map settings for facility screens; only getMapConfiguration has to be implemented, and
 * every other method has a default that an implementation may override. By default location is
 * required and detail is enabled, no bubble controllers are created, and location permission
 * dialogs are built from string resources.
 */
package app.facility.map2;

import android.content.Context;

import app.dashboard.res.StringResources;

import app.facility.BrivaNiaConfig;

import app.facility.data2.WaitTimeIndex;

import app.facility.list.FacilityItem;

import app.permissions2.PermissionDialogConfig;
import app.permissions2.PermissionDialogs;

import permission.Permission;

public interface FacilityConfig {
    BrivaNiaConfig getMapConfiguration();
    default boolean isLocationRequired() {
        return true;
    }
    default boolean isDetailEnabled() {
        return true;
    }
    default FacilityBubbleConfig createDetailController(FacilityItem item, boolean withChrome, WaitTimeIndex waitTimes, BubbleType bubbleType) {
        // A null result means no detail controller is provided.
        return null;
    }
    default FacilityBubbleConfig createCompactDetailController(FacilityItem item, boolean open, WaitTimeIndex waitTimeIndex) {
        return null;
    }

    default PermissionDialogs getLocationPermissionRationale(Context context) {
        // Builds two location entries: a regular dialog with a title and message, and a default
        // dialog with no title that uses the permanently-denied message.
        PermissionDialogs dialogs = new PermissionDialogs();
        dialogs.putDialog(
                Permission.LOCATION,
                new PermissionDialogConfig(context.getString(StringResources.permission_location_title), context.getString(StringResources.permission_location_message)));
        dialogs.putDefaultDialog(
                Permission.LOCATION,
                new PermissionDialogConfig(null, context.getString(StringResources.permission_location_message_denied_permanently)));
        return dialogs;
    }
}
