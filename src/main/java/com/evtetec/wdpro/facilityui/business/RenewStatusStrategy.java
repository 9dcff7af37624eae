/*
 * Detects a facility under renewal from its wait-time entry while its schedule still reads as open
 * or is absent. It labels the facility with the same orange closed-for-refurbishment text that
 * RefurbishmentStrategy uses. Detail and accessible status reuse getListStatus, so all three views
 * match.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.content.res.Resources;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.List;

import javax.inject.Inject;

/**
 * This strategy calculates if a given facility is undergoing renewal.
 */
public class RenewStatusStrategy implements FacilityStatusStrategy {

  private final Resources resources;

  @Inject
  public RenewStatusStrategy(Context context) {
    this.resources = context.getResources();
  }

  @Override
  public boolean isApplicable(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
    boolean isApplicable = false;
    // The schedule is fetched before the wait-time check, so schedulesEvent must be non-null even
    // when waitTimesEvent is null. FacilityStatusRule only calls isApplicable on its strategies
    // when a schedules event is present.
    Schedule.ScheduleType schedule = schedulesEvent.getFacilityScheduleType(item.getId());
    if (waitTimesEvent != null) {
      WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeForFacility(item.getId());
      // A missing schedule counts as open, so renewal still applies when the schedules lack the
      // facility. Any type other than the three open ones blocks it. For example, a renewal entry
      // with EXTRA_MAGIC_HOURS matches, while one with REFURBISHMENT does not and is left to other
      // strategies.
      isApplicable = waitTimeInfo != null && waitTimeInfo.isRenewal()
          && (schedule == null || schedule == Schedule.ScheduleType.OPERATING
          || schedule == Schedule.ScheduleType.EXTRA_MAGIC_HOURS
          || schedule == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
    }

    return isApplicable;
  }

  @Override
  public CharSequence getListStatus(FinderItem item, List<FacilityFacet> facilityFacetList, WaitTimesEvent waitTimesEvent,
                                    SchedulesEvent schedulesEvent) {
    return FinderAdapterUtils.colorStringWith(resources.getString(R.string.closed_for_refurbishment),
            resources.getColor(R.color.text_orange));
  }

  @Override
  public CharSequence getAccessibleListStatus(FinderItem item, List<FacilityFacet> facilityFacetList,
                                              WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
    return getListStatus(item, facilityFacetList, waitTimesEvent, schedulesEvent);
  }

  @Override
  public CharSequence getDetailStatus(FinderItem item, WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent) {
    // Detail status has no facets, so null is passed; getListStatus ignores the facet list.
    return getListStatus(item, null, waitTimesEvent, schedulesEvent);
  }

}
