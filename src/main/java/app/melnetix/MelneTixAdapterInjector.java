/*
 * Lets injection code fill MelneTixAdapter's dependencies from outside the adapter. Because the
 * fields are assigned directly, they have to stay non-private and in package app.melnetix. Setter
 * names follow the adapter's field names rather than the parameter types: setFacilityTypeContainer
 * takes a FacilityTypeResolver, setMelneTixConfiguration an AdapterMapFactory, and
 * setFacetCategoryConfig a FacetCatalog.
 */
package app.melnetix;

import app.di.adapter.AdapterMapFactory;
import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.FacetCatalog;
import app.facility.FacilityTypeResolver;
import app.map4.ScheduleFilter;

import com.evtetec.wdpro.commons.DateUtils;

/**
 * Static setters that write each injected dependency straight into a MelneTixAdapter field.
 * Each call overwrites the previous value, and no argument is checked for null.
 */
public final class MelneTixAdapterInjector {
  public static void setFacilityTypeContainer(MelneTixAdapter melneTixAdapter,
      FacilityTypeResolver paramFacilityTypeResolver) {
    melneTixAdapter.facilityTypeContainer = paramFacilityTypeResolver;
  }

  public static void setMelneTixConfiguration(MelneTixAdapter melneTixAdapter,
      AdapterMapFactory paramAdapterMapFactory) {
    melneTixAdapter.melneTixConfiguration = paramAdapterMapFactory;
  }

  public static void setFacilityStatusRule(MelneTixAdapter melneTixAdapter,
      FacilityStatusRule paramFacilityStatusRule) {
    melneTixAdapter.facilityStatusRule = paramFacilityStatusRule;
  }

  public static void setFacilityLocationRule(MelneTixAdapter melneTixAdapter,
      FacilityLocationRule paramFacilityLocationRule) {
    melneTixAdapter.facilityLocationRule = paramFacilityLocationRule;
  }

  public static void setSchedulesFilter(MelneTixAdapter melneTixAdapter,
      ScheduleFilter paramScheduleFilter) {
    melneTixAdapter.schedulesFilter = paramScheduleFilter;
  }

  public static void setFacetCategoryConfig(MelneTixAdapter melneTixAdapter,
      FacetCatalog paramFacetCatalog) {
    melneTixAdapter.facetCategoryConfig = paramFacetCatalog;
  }

  public static void setTime(MelneTixAdapter melneTixAdapter, DateUtils paramDateUtils) {
    melneTixAdapter.time = paramDateUtils;
  }
}
