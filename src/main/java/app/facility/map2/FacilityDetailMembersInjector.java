/*
 * Static setters that store dependencies straight into a FacilityMapFragment2's fields, one setter
 * per field. Nothing here checks or orders the calls, so the caller decides which fields get set,
 * and a field whose setter is never called keeps its default value.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import app.viewmodel.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

public final class FacilityDetailMembersInjector {
  /**
   * Each setter replaces any earlier value, so calling the same one twice leaves only the last
   * argument in place, null included.
   */
  public static void setFacilityConfig(
      FacilityMapFragment2 instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  /**
   * The navigation provider is typed as FacilityDetailsNavigationProvider, the same type FinderListFragment receives for
   * this role.
   */
  public static void setFacilityDetailNavigationProvider(
      FacilityMapFragment2 instance, FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void setFacilityLocationRule(
      FacilityMapFragment2 instance, FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void setFacilityStatusRule(
      FacilityMapFragment2 instance, FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }

  /**
   * The GlueTextLocalizer goes into a field called glueTextUtil, and the setter takes the field's
   * name rather than the type's.
   */
  public static void setGlueTextUtil(FacilityMapFragment2 instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void setLiveConfigurations(
      FacilityMapFragment2 instance, LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  public static void setLocationMonitor(
      FacilityMapFragment2 instance, LocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  /**
   * The factory is stored as given; nothing here creates it, checks it or uses it.
   */
  public static void setViewModelFactory(
      FacilityMapFragment2 instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
