/*
 * Supplies the list of facility status strategies for Dagger. It keeps one provider per strategy
 * type, thirteen in all. On each get() it resolves all of them and hands them to the module's
 * provideAdapterItems through the static provideStatusStrategies, which throws
 * NullPointerException if the module returns null. The order the strategies take in the list is
 * decided by the module, which receives them in the constructor's parameter order.
 */
package app.dashboard.res;

import app.facet.status.CapacityFacetStrategy;
import app.facet.status.ClosedFacetStatusStrategy;
import app.facet.status.ComingSoonFacetStatusStrategy;
import app.facet.status.ContextualFacetStatusStrategy;
import app.facet.status.DiningAndTourFacetStatusStrategy;
import app.facet.status.FacilityStatusStrategy;
import app.facet.status.ParkingCapacityFacetStrategy;
import app.facet.status.PrivateEventFacetStatusStrategy;
import status.RefurbishmentStrategy;
import app.facet.status.ReservationOnlyFacetStrategy;
import app.facet.status.TemporarilyClosedFacetStatusStrategy;
import app.facet.status.TimesGuideFacetStatusStrategy;
import app.facet.status.VirtualQueueFacetStrategy;
import app.facet.status.WaitTimeStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Field names do not always match the type they hold. For example, operatingStatusStrategyProvider
 * holds the WaitTimeStrategy provider and downStatusStrategyProvider holds the
 * TemporarilyClosedFacetStatusStrategy one, so the constructor is the place that ties each
 * parameter to its field.
 */
public final class StatusStrategyListFactory implements Factory<List<FacilityStatusStrategy>> {
    private final Provider<CapacityFacetStrategy> capacityStatusStrategyProvider;
    private final Provider<ComingSoonFacetStatusStrategy> comingSoonStatusStrategyProvider;
    /**
     * Holds the PrivateEventFacetStatusStrategy provider, whose value is passed as the eleventh
     * strategy argument.
     */
    private final Provider<PrivateEventFacetStatusStrategy> conventionStatusStrategyProvider;
    /**
     * Holds the DiningAndTourFacetStatusStrategy provider, whose value is passed last, as the
     * thirteenth strategy argument.
     */
    private final Provider<DiningAndTourFacetStatusStrategy> defaultFacetStrategyProvider;
    private final Provider<TemporarilyClosedFacetStatusStrategy> downStatusStrategyProvider;
    private final Provider<ClosedFacetStatusStrategy> closedStatusStrategyProvider;
    private final FacilityUiModule module;
    private final Provider<WaitTimeStrategy> operatingStatusStrategyProvider;
    private final Provider<ParkingCapacityFacetStrategy> parkingAtCapacityStatusStrategyProvider;
    /**
     * Holds the ContextualFacetStatusStrategy provider, whose value is passed ninth.
     */
    private final Provider<ContextualFacetStatusStrategy> renewStatusStrategyProvider;
    private final Provider<ReservationOnlyFacetStrategy> reservationOnlyStatusStrategyProvider;
    private final Provider<RefurbishmentStrategy> refurbishmentStrategyProvider;
    private final Provider<TimesGuideFacetStatusStrategy> timesGuideStatusStrategyProvider;
    private final Provider<VirtualQueueFacetStrategy> virtualQueueStatusStrategyProvider;

    /**
     * Parameters arrive in a fixed order: capacity, parking capacity, reservation only, wait time,
     * refurbishment, closed, temporarily closed, coming soon, contextual, times guide, private
     * event, virtual queue, and dining and tour. For example, provider4 is stored in
     * operatingStatusStrategyProvider, and get() passes its value fourth to
     * provideStatusStrategies.
     */
    public StatusStrategyListFactory(FacilityUiModule facilityUiModule, Provider<CapacityFacetStrategy> provider, Provider<ParkingCapacityFacetStrategy> provider2, Provider<ReservationOnlyFacetStrategy> provider3, Provider<WaitTimeStrategy> provider4, Provider<RefurbishmentStrategy> provider5, Provider<ClosedFacetStatusStrategy> provider6, Provider<TemporarilyClosedFacetStatusStrategy> provider7, Provider<ComingSoonFacetStatusStrategy> provider8, Provider<ContextualFacetStatusStrategy> provider9, Provider<TimesGuideFacetStatusStrategy> provider10, Provider<PrivateEventFacetStatusStrategy> provider11, Provider<VirtualQueueFacetStrategy> provider12, Provider<DiningAndTourFacetStatusStrategy> provider13) {
        this.module = facilityUiModule;
        this.capacityStatusStrategyProvider = provider;
        this.parkingAtCapacityStatusStrategyProvider = provider2;
        this.reservationOnlyStatusStrategyProvider = provider3;
        this.operatingStatusStrategyProvider = provider4;
        this.refurbishmentStrategyProvider = provider5;
        this.closedStatusStrategyProvider = provider6;
        this.downStatusStrategyProvider = provider7;
        this.comingSoonStatusStrategyProvider = provider8;
        this.renewStatusStrategyProvider = provider9;
        this.timesGuideStatusStrategyProvider = provider10;
        this.conventionStatusStrategyProvider = provider11;
        this.virtualQueueStatusStrategyProvider = provider12;
        this.defaultFacetStrategyProvider = provider13;
    }

    /**
     * Forwards all fourteen arguments unchanged and in constructor order, so any change to the
     * constructor's parameter list must be mirrored here.
     */
    public static StatusStrategyListFactory create(FacilityUiModule facilityUiModule, Provider<CapacityFacetStrategy> provider, Provider<ParkingCapacityFacetStrategy> provider2, Provider<ReservationOnlyFacetStrategy> provider3, Provider<WaitTimeStrategy> provider4, Provider<RefurbishmentStrategy> provider5, Provider<ClosedFacetStatusStrategy> provider6, Provider<TemporarilyClosedFacetStatusStrategy> provider7, Provider<ComingSoonFacetStatusStrategy> provider8, Provider<ContextualFacetStatusStrategy> provider9, Provider<TimesGuideFacetStatusStrategy> provider10, Provider<PrivateEventFacetStatusStrategy> provider11, Provider<VirtualQueueFacetStrategy> provider12, Provider<DiningAndTourFacetStatusStrategy> provider13) {
        return new StatusStrategyListFactory(facilityUiModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Takes already resolved strategies in the same order as the constructor and passes them
     * straight to provideAdapterItems, so it can be called with strategy instances at hand rather
     * than providers.
     */
    public static List<FacilityStatusStrategy> provideStatusStrategies(FacilityUiModule facilityUiModule, CapacityFacetStrategy capacityFacetStrategy, ParkingCapacityFacetStrategy parkingCapacityFacetStrategy, ReservationOnlyFacetStrategy reservationOnlyFacetStrategy, WaitTimeStrategy waitTimeStrategy, RefurbishmentStrategy refurbishmentStrategy, ClosedFacetStatusStrategy closedFacetStatusStrategy, TemporarilyClosedFacetStatusStrategy temporarilyClosedFacetStatusStrategy, ComingSoonFacetStatusStrategy comingSoonFacetStatusStrategy, ContextualFacetStatusStrategy contextualFacetStatusStrategy, TimesGuideFacetStatusStrategy timesGuideFacetStatusStrategy, PrivateEventFacetStatusStrategy privateEventFacetStatusStrategy, VirtualQueueFacetStrategy virtualQueueFacetStrategy, DiningAndTourFacetStatusStrategy diningAndTourFacetStatusStrategy) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideAdapterItems(capacityFacetStrategy, parkingCapacityFacetStrategy, reservationOnlyFacetStrategy, waitTimeStrategy, refurbishmentStrategy, closedFacetStatusStrategy, temporarilyClosedFacetStatusStrategy, comingSoonFacetStatusStrategy, contextualFacetStatusStrategy, timesGuideFacetStatusStrategy, privateEventFacetStatusStrategy, virtualQueueFacetStrategy, diningAndTourFacetStatusStrategy));
    }

    @Override // javax.inject.Provider
    public List<FacilityStatusStrategy> get() {
        // Java evaluates the arguments left to right, so the providers are queried in constructor
        // order; if one throws, the ones after it are not called and no list is built. The factory
        // keeps no list, so each call asks the module again.
        return provideStatusStrategies(this.module, this.capacityStatusStrategyProvider.get(), this.parkingAtCapacityStatusStrategyProvider.get(), this.reservationOnlyStatusStrategyProvider.get(), this.operatingStatusStrategyProvider.get(), this.refurbishmentStrategyProvider.get(), this.closedStatusStrategyProvider.get(), this.downStatusStrategyProvider.get(), this.comingSoonStatusStrategyProvider.get(), this.renewStatusStrategyProvider.get(), this.timesGuideStatusStrategyProvider.get(), this.conventionStatusStrategyProvider.get(), this.virtualQueueStatusStrategyProvider.get(), this.defaultFacetStrategyProvider.get());
    }
}
