/*
 * Marks facilities whose wait-time entry is flagged as reservation-only, and renders a fixed
 * localized notice in orange for them. Unlike the capacity strategies, the text depends on neither
 * the item's type nor live configuration, so text, detail and subtext all give the same result.
 */
package app.facet.status

import android.content.Context
import androidx.core.content.ContextCompat
import app.dashboard.res.R
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.facility.ui.FinderUtils
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.facility.model.FacilityFacet
import javax.inject.Inject

/**
 * The localizer arrives through the constructor, so it is ready before any call.
 */
internal class ReservationOnlyFacetStrategy @Inject constructor(
  private val context: Context,
  private val glueTextUtil: GlueTextLocalizer
) : FacilityStatusStrategy {


  override fun getStatusText(
    finderItem: FacilityItem?,
    facets: List<FacilityFacet>?,
    waitTimes: WaitTimeIndex?,
    schedules: ScheduleIndex?
  ): CharSequence {
    return getStatusDetail(finderItem, facets, waitTimes, schedules)
  }

  override fun getStatusDetail(
    finderItem: FacilityItem?,
    facets: List<FacilityFacet>?,
    waitTimes: WaitTimeIndex?,
    schedules: ScheduleIndex?
  ): CharSequence {
    // Every argument is ignored. The resource string goes through the localizer and is then
    // coloured orange.
    return FinderUtils.applyForegroundColor(
        glueTextUtil.getText(context.resources.getString(R.string.cb_common_reservation_only)),
        ContextCompat.getColor(context, R.color.text_orange)
    )
  }

  /**
   * A null waitTimes or no entry for the id gives false.
   */
  override fun appliesTo(finderItem: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?): Boolean {
    return waitTimes?.getWaitTimeInfoById(finderItem.id)?.isReservationOnly ?: false
  }

  /**
   * Passing null facets does no harm, because getStatusDetail reads none of its arguments.
   */
  override fun getStatusSubtext(finderItem: FacilityItem?, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?): CharSequence {
    return getStatusDetail(finderItem,null,waitTimes,schedules)
  }
}
