/*
 * Binds the forecasted wait time row by handing the item's forecast model to a chart view and
 * filling two labels. Each label string is read from Android resources, passed through
 * GlueTextLocalizer.getText, and handed to FinderUtils.setTextOrHide. The "today" heading also
 * gets a spoken content description built from a format template. The analyticsHelper dependency
 * is injected but not read in this binding.
 */
package app.finder.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.R
import app.facility.ui.FinderUtils
import app.finder.detail2.ForecastedWaitTimeItem
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.support.chart.ForecastedWaitTimeView
import javax.inject.Inject

class ForecastedWaitTimeAdapter @Inject constructor(private val analyticsHelper: AnalyticsHelper, private val glueTextUtil: GlueTextLocalizer) : ViewHolderDelegate<ForecastedWaitTimeAdapter.ForecastedWaitTimeViewHolder, ForecastedWaitTimeItem> {

    class ForecastedWaitTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chart = itemView.findViewById<ForecastedWaitTimeView>(R.id.barChart)
        val lblToday = itemView.findViewById<TextView>(R.id.lbl_today)
        val lblEstimateMayChange = itemView.findViewById<TextView>(R.id.lbl_estimate_may_change)
    }

    /**
     * The item is nullable, so a missing item or model leaves the chart as it was while the labels
     * are still set.
     */
    override fun onBindViewHolder(holder: ForecastedWaitTimeViewHolder, item: ForecastedWaitTimeItem?) {
        item?.viewModel?.forecastedWaitTimeModel?.let {
            // Data goes in before refresh, so the redraw uses the new forecast.
            holder.chart.setData(it).enableAutoScroll().refresh()
        }

        var headingText = holder.itemView.context.getString(R.string.cb_facility_detail_forecasted_wait_time_today);
        FinderUtils.setTextOrHide(holder.lblToday, glueTextUtil.getText(headingText))

        headingText = holder.itemView.context.getString(R.string.facility_detail_forecasted_wait_time_header_postfix);
        // The postfix template receives the localized "today" text. For example, a template "%s,
        // heading" and the text "Today" give "Today, heading" for accessibility services.
        holder.lblToday.contentDescription = String.format(headingText, glueTextUtil.getText(holder.itemView.context.getString(R.string.cb_facility_detail_forecasted_wait_time_today)))

        headingText = holder.itemView.context.getString(R.string.cb_facility_detail_wait_estimates_may_change);
        FinderUtils.setTextOrHide(holder.lblEstimateMayChange, glueTextUtil.getText(headingText))
    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ForecastedWaitTimeViewHolder = ForecastedWaitTimeViewHolder(LayoutInflater.from(parent?.context)
            .inflate(R.layout.finderitem_row_forecasted_waittime, parent, false))
}
