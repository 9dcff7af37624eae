/*
 * Picks and builds the status for facilities whose wait-time entry reports the parking lot at
 * capacity. appliesTo reads that flag for the item's id. The text, detail and subtext calls all
 * pass through formatStatus and return the same orange text. Dining items keep the configured
 * walk-up string, and any other type gets a fixed localized parking message.
 */
package app.facet.status

import android.content.Context
import androidx.core.content.ContextCompat
import app.dashboard.res.R
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.facility.ui.FinderUtils
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.glue.getStringOrEmpty
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import javax.inject.Inject

internal class ParkingCapacityFacetStrategy @Inject constructor(
  private val context: Context,
  private val liveConfigurations: LiveConfigurations
) : FacilityStatusStrategy {

  /**
   * This field is injected after the constructor runs, so it must be in place before formatStatus
   * handles a non-dining item, or accessing it throws.
   */
  @Inject
  lateinit var glueTextUtil: GlueTextLocalizer

  /**
   * Gives false if waitTimes is null or has no entry for this id.
   */
  override fun appliesTo(finderItem: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?): Boolean {
    return waitTimes?.getWaitTimeInfoById(finderItem.id)?.isParkingLotAtCapacity ?: false
  }

  override fun getStatusText(
    finderItem: FacilityItem?,
    facets: List<FacilityFacet>?,
    waitTimes: WaitTimeIndex?,
    schedules: ScheduleIndex?
  ): CharSequence {
    // None of the extra arguments affect the result, so the text always matches the detail.
    return getStatusDetail(finderItem, facets, waitTimes, schedules)
  }

  override fun getStatusDetail(
    finderItem: FacilityItem?,
    facets: List<FacilityFacet>?,
    waitTimes: WaitTimeIndex?,
    schedules: ScheduleIndex?
  ): CharSequence {
    // A configuration missing at any step becomes an empty string.
    return formatStatus(
      finderItem, liveConfigurations.finderConfiguration?.strings?.detailStrings?.getStringOrEmpty(
        "capacityWalkUp"
      ) ?: ""
    )
  }

  override fun getStatusSubtext(finderItem: FacilityItem?, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?): CharSequence {
    return formatStatus(
      finderItem,
      liveConfigurations.finderConfiguration?.strings?.detailStrings?.getStringOrEmpty(
        "capacityWalkUp"
      ) ?: ""
    )
  }

  private fun formatStatus(finderItem: FacilityItem?, status: String): CharSequence {
    var statusString = status
    val type = finderItem?.type
    when (type) {
      // For dining types, the configured string passes through unchanged. A null item or any other
      // type takes the else branch and is overwritten.
      Facility.FacilityDataType.DINING, Facility.FacilityDataType.DINING_EVENT -> statusString
      else -> statusString =
          glueTextUtil.getText(context.resources.getString(R.string.cb_common_parking_at_capacity))
    }

    return FinderUtils.applyForegroundColor(
      statusString,
      ContextCompat.getColor(context, R.color.text_orange)
    )
  }
}
