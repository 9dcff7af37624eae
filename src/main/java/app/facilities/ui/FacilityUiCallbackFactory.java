/*
 * Dagger factory for FacilityUiCallbackDefault. It holds a provider of FacilityDataService, and
 * each get() call builds a new callback around the service that provider returns.
 */
package app.facilities.ui;

import app.facility.FacilityDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUiCallbackFactory implements Factory<FacilityUiCallback.FacilityUiCallbackDefault> {
    private final Provider<FacilityDataService> facilityUIManagerProvider;

    public FacilityUiCallbackFactory(Provider<FacilityDataService> facilityUIManagerProvider) {
        this.facilityUIManagerProvider = facilityUIManagerProvider;
    }

    public static FacilityUiCallbackFactory create(Provider<FacilityDataService> facilityUIManagerProvider) {
        return new FacilityUiCallbackFactory(facilityUIManagerProvider);
    }

    @Override
    public FacilityUiCallback.FacilityUiCallbackDefault get() {
        return newInstance(facilityUIManagerProvider.get());
    }

    /**
     * Builds the callback from a service the caller already has, involving no provider; get()
     * delegates here.
     */
    public static FacilityUiCallback.FacilityUiCallbackDefault newInstance(FacilityDataService facilityUIManager) {
        return new FacilityUiCallback.FacilityUiCallbackDefault(facilityUIManager);
    }
}
