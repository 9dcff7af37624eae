/*
 * Adds to FacilityInfo an icon resource id and three optional today's-info style values, each
 * returning -1 by default.
 */
package app.facility.list;

public interface TodaysInfoStyle extends FacilityInfo {

    int getIconResourceId();

    default int getSelectedTodaysInfoIcon() {
        return -1;
    }

    default int getUnselectedTodaysInfoIcon() {
        return -1;
    }

    default int getTodaysInfoTabIndicatorColor() {
        return -1;
    }
}
