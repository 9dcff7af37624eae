/*
 * Declares a callback for showing one facility item. Its default implementation passes the item to
 * FacilityDataService.fetchSchedule.
 */
package app.facilities.ui;

import app.facility.FacilityDataService;
import app.facility.list.FacilityItem;

import javax.inject.Inject;

public interface FacilityUiCallback<T extends FacilityItem> {
    void showFacility(T itemData);

    class FacilityUiCallbackDefault implements FacilityUiCallback<FacilityItem> {
        private final FacilityDataService facilityUIManager;

        @Inject
        public FacilityUiCallbackDefault(FacilityDataService facilityUIManager) {
            this.facilityUIManager = facilityUIManager;
        }

        @Override
        public void showFacility(FacilityItem itemData) {
            // Showing a facility here only asks the service for its schedule; this class does no
            // UI work itself.
            facilityUIManager.fetchSchedule(itemData);
        }
    }
}
