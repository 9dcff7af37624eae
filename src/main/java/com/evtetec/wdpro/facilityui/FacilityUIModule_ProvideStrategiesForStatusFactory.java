/*
 * Supplies the list of FacilityStatusStrategy objects that
 * FacilityUIModule.provideStrategiesForStatus builds from twelve strategy instances. A caller
 * obtains the factory through create() or the constructor, and each get() goes to provideInstance.
 * provideInstance resolves every strategy provider and passes the results to
 * proxyProvideStrategiesForStatus, which calls the module and rejects a null list. The factory
 * holds no result of its own, so each get() asks all twelve providers again and calls the module
 * again.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.business.CapacityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ReservationOnlyStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.evtetec.wdpro.facilityui.business.VirtualQueueStatusStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideStrategiesForStatusFactory implements Factory<List<FacilityStatusStrategy>> {
  /**
   * Module whose provideStrategiesForStatus builds the list; it is used as the receiver in
   * proxyProvideStrategiesForStatus.
   */
  private final FacilityUIModule module;
  /**
   * The providers from here to defaultFacetStrategyProvider map one to one onto the module
   * method's parameters, in the same order. A provider added here must also be added to the
   * constructor, provideInstance, create and the proxy call.
   */
  private final Provider<CapacityStatusStrategy> capacityStatusStrategyProvider;
  private final Provider<ReservationOnlyStatusStrategy> reservationOnlyStatusStrategyProvider;
  private final Provider<OperatingStatusStrategy> operatingStatusStrategyProvider;
  private final Provider<RefurbishmentStrategy> refurbishmentStrategyProvider;
  private final Provider<ClosedStatusStrategy> closedStatusStrategyProvider;
  private final Provider<DownStatusStrategy> downStatusStrategyProvider;
  private final Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider;
  private final Provider<RenewStatusStrategy> renewStatusStrategyProvider;
  private final Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider;
  private final Provider<ConventionStatusStrategy> conventionStatusStrategyProvider;
  private final Provider<VirtualQueueStatusStrategy> virtualQueueStatusStrategyProvider;
  private final Provider<DefaultFacetStrategy> defaultFacetStrategyProvider;

  /**
   * Stores the module and the twelve providers as given, without checks. A null provider only
   * fails later, when get() calls it.
   */
  public FacilityUIModule_ProvideStrategiesForStatusFactory(
      FacilityUIModule module,
      Provider<CapacityStatusStrategy> capacityStatusStrategyProvider,
      Provider<ReservationOnlyStatusStrategy> reservationOnlyStatusStrategyProvider,
      Provider<OperatingStatusStrategy> operatingStatusStrategyProvider,
      Provider<RefurbishmentStrategy> refurbishmentStrategyProvider,
      Provider<ClosedStatusStrategy> closedStatusStrategyProvider,
      Provider<DownStatusStrategy> downStatusStrategyProvider,
      Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider,
      Provider<RenewStatusStrategy> renewStatusStrategyProvider,
      Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider,
      Provider<ConventionStatusStrategy> conventionStatusStrategyProvider,
      Provider<VirtualQueueStatusStrategy> virtualQueueStatusStrategyProvider,
      Provider<DefaultFacetStrategy> defaultFacetStrategyProvider) {
    this.module = module;
    this.capacityStatusStrategyProvider = capacityStatusStrategyProvider;
    this.reservationOnlyStatusStrategyProvider = reservationOnlyStatusStrategyProvider;
    this.operatingStatusStrategyProvider = operatingStatusStrategyProvider;
    this.refurbishmentStrategyProvider = refurbishmentStrategyProvider;
    this.closedStatusStrategyProvider = closedStatusStrategyProvider;
    this.downStatusStrategyProvider = downStatusStrategyProvider;
    this.comingSoonStatusStrategyProvider = comingSoonStatusStrategyProvider;
    this.renewStatusStrategyProvider = renewStatusStrategyProvider;
    this.timesGuideStatusStrategyProvider = timesGuideStatusStrategyProvider;
    this.conventionStatusStrategyProvider = conventionStatusStrategyProvider;
    this.virtualQueueStatusStrategyProvider = virtualQueueStatusStrategyProvider;
    this.defaultFacetStrategyProvider = defaultFacetStrategyProvider;
  }

  /**
   * Fulfils Dagger's Factory contract by passing the stored module and providers to the static
   * provideInstance, so the instance path and the static path build the list the same way.
   */
  @Override
  public List<FacilityStatusStrategy> get() {
    return provideInstance(module, capacityStatusStrategyProvider, reservationOnlyStatusStrategyProvider, operatingStatusStrategyProvider, refurbishmentStrategyProvider, closedStatusStrategyProvider, downStatusStrategyProvider, comingSoonStatusStrategyProvider, renewStatusStrategyProvider, timesGuideStatusStrategyProvider, conventionStatusStrategyProvider, virtualQueueStatusStrategyProvider, defaultFacetStrategyProvider);
  }

  /**
   * Static so that callers holding providers but no factory instance can build the list directly.
   */
  public static List<FacilityStatusStrategy> provideInstance(FacilityUIModule module,
      Provider<CapacityStatusStrategy> capacityStatusStrategyProvider,
      Provider<ReservationOnlyStatusStrategy> reservationOnlyStatusStrategyProvider,
      Provider<OperatingStatusStrategy> operatingStatusStrategyProvider,
      Provider<RefurbishmentStrategy> refurbishmentStrategyProvider,
      Provider<ClosedStatusStrategy> closedStatusStrategyProvider,
      Provider<DownStatusStrategy> downStatusStrategyProvider,
      Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider,
      Provider<RenewStatusStrategy> renewStatusStrategyProvider,
      Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider,
      Provider<ConventionStatusStrategy> conventionStatusStrategyProvider,
      Provider<VirtualQueueStatusStrategy> virtualQueueStatusStrategyProvider,
      Provider<DefaultFacetStrategy> defaultFacetStrategyProvider) {
    // Java evaluates arguments left to right, so the strategies are resolved in parameter order,
    // capacity first and default facet last. If any provider throws, the later providers are not
    // called and the module method is never reached. Each provider returns whatever its own scope
    // dictates, which may be a shared or a fresh instance.
    return proxyProvideStrategiesForStatus(module, capacityStatusStrategyProvider.get(), reservationOnlyStatusStrategyProvider.get(), operatingStatusStrategyProvider.get(), refurbishmentStrategyProvider.get(), closedStatusStrategyProvider.get(), downStatusStrategyProvider.get(), comingSoonStatusStrategyProvider.get(), renewStatusStrategyProvider.get(), timesGuideStatusStrategyProvider.get(), conventionStatusStrategyProvider.get(), virtualQueueStatusStrategyProvider.get(), defaultFacetStrategyProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; it does no caching and no validation.
   */
  public static FacilityUIModule_ProvideStrategiesForStatusFactory create(
      FacilityUIModule module,
      Provider<CapacityStatusStrategy> capacityStatusStrategyProvider,
      Provider<ReservationOnlyStatusStrategy> reservationOnlyStatusStrategyProvider,
      Provider<OperatingStatusStrategy> operatingStatusStrategyProvider,
      Provider<RefurbishmentStrategy> refurbishmentStrategyProvider,
      Provider<ClosedStatusStrategy> closedStatusStrategyProvider,
      Provider<DownStatusStrategy> downStatusStrategyProvider,
      Provider<ComingSoonStatusStrategy> comingSoonStatusStrategyProvider,
      Provider<RenewStatusStrategy> renewStatusStrategyProvider,
      Provider<TimesGuideStatusStrategy> timesGuideStatusStrategyProvider,
      Provider<ConventionStatusStrategy> conventionStatusStrategyProvider,
      Provider<VirtualQueueStatusStrategy> virtualQueueStatusStrategyProvider,
      Provider<DefaultFacetStrategy> defaultFacetStrategyProvider) {
    // The argument order must match the constructor exactly, because several parameters share the
    // Provider type shape and a swap would wire the wrong strategy into a slot.
    return new FacilityUIModule_ProvideStrategiesForStatusFactory(module, capacityStatusStrategyProvider, reservationOnlyStatusStrategyProvider, operatingStatusStrategyProvider, refurbishmentStrategyProvider, closedStatusStrategyProvider, downStatusStrategyProvider, comingSoonStatusStrategyProvider, renewStatusStrategyProvider, timesGuideStatusStrategyProvider, conventionStatusStrategyProvider, virtualQueueStatusStrategyProvider, defaultFacetStrategyProvider);
  }

  /**
   * Takes already resolved strategies, so it can be called with hand-built instances, for example
   * in a test, without any providers.
   */
  public static List<FacilityStatusStrategy> proxyProvideStrategiesForStatus(FacilityUIModule instance,
      CapacityStatusStrategy capacityStatusStrategy,
      ReservationOnlyStatusStrategy reservationOnlyStatusStrategy,
      OperatingStatusStrategy operatingStatusStrategy,
      RefurbishmentStrategy refurbishmentStrategy, ClosedStatusStrategy closedStatusStrategy,
      DownStatusStrategy downStatusStrategy,
      ComingSoonStatusStrategy comingSoonStatusStrategy, RenewStatusStrategy renewStatusStrategy,
      TimesGuideStatusStrategy timesGuideStatusStrategy,
      ConventionStatusStrategy conventionStatusStrategy,
      VirtualQueueStatusStrategy virtualQueueStatusStrategy,
      DefaultFacetStrategy defaultFacetStrategy) {
    // If the module returns null, Dagger's Preconditions.checkNotNull throws a
    // NullPointerException carrying this message instead of handing null to the injection site. A
    // non-null list passes through unchanged, including an empty one.
    return Preconditions.checkNotNull(instance.provideStrategiesForStatus(capacityStatusStrategy, reservationOnlyStatusStrategy, operatingStatusStrategy, refurbishmentStrategy, closedStatusStrategy, downStatusStrategy, comingSoonStatusStrategy, renewStatusStrategy, timesGuideStatusStrategy, conventionStatusStrategy, virtualQueueStatusStrategy, defaultFacetStrategy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
