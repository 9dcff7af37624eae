/*
 * Builds a FacilityFinderViewModel from a DateUtils, a FacilityDataService, a ScheduleService and
 * a BlockoutsService. Providers are stored at construction, resolved in get(), and passed to the
 * static newInstance, which calls the view model constructor.
 */
package app.facility5;

import com.evtetec.wdpro.commons.DateUtils;

import app.facility.BlockoutsService;
import app.facility.FacilityDataService;
import app.facility.ScheduleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityTimesFactory implements Factory<FacilityFinderViewModel> {
    private final Provider<BlockoutsService> annualPassBlockoutManagerProvider;
    private final Provider<FacilityDataService> facilityManagerProvider;

    private final Provider<ScheduleService> brivaNiaManagerProvider;
    /**
     * Despite its name, this holds a Provider of DateUtils. Its get() result is the first
     * constructor argument of the view model.
     */
    private final Provider<DateUtils> timeProvider;

    public FacilityTimesFactory ( final Provider<DateUtils> timeProvider,
                                 final Provider<FacilityDataService> facilityManagerProvider,
                                 final Provider<ScheduleService> brivaNiaManagerProvider,
                                 final Provider<BlockoutsService> annualPassBlockoutManagerProvider ) {
        this.timeProvider = timeProvider;
        this.facilityManagerProvider = facilityManagerProvider;
        this.brivaNiaManagerProvider = brivaNiaManagerProvider;
        this.annualPassBlockoutManagerProvider = annualPassBlockoutManagerProvider;
    }

    public static FacilityTimesFactory create ( final Provider<DateUtils> timeProvider,
                                               final Provider<FacilityDataService> facilityManagerProvider,
                                               final Provider<ScheduleService> brivaNiaManagerProvider,
                                               final Provider<BlockoutsService> annualPassBlockoutManagerProvider ) {
        return new FacilityTimesFactory( timeProvider, facilityManagerProvider, brivaNiaManagerProvider,
                                  annualPassBlockoutManagerProvider );
    }

    /**
     * Here timeProvider is the resolved DateUtils value, not a provider. The four arguments must
     * stay in this order because the FacilityFinderViewModel constructor takes them in this order.
     */
    public static FacilityFinderViewModel newInstance ( final DateUtils timeProvider,
                                                       final FacilityDataService facilityManager,
                                                       final ScheduleService brivaNiaManager,
                                                       final BlockoutsService annualPassBlockoutManager ) {
        return new FacilityFinderViewModel( timeProvider, facilityManager, brivaNiaManager, annualPassBlockoutManager );
    }

    @Override
    public FacilityFinderViewModel get () {
        // Each call builds a separate view model with new. Whether the four dependencies are
        // shared between instances depends on how the providers are bound, not on this class.
        return newInstance( timeProvider.get(), facilityManagerProvider.get(), brivaNiaManagerProvider.get(),
                            annualPassBlockoutManagerProvider.get() );
    }
}
