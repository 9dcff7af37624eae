/*
 * Routes a click on one date view to the pager adapter's selection logic, passing the day and view
 * captured when the page was built.
 */
package appointment.ui

import android.view.View
import android.widget.LinearLayout
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import model.CalendarDay

internal class DateClickListener(
    private val day: CalendarDay,
    private val dateView: LPAppointmentDateView,
    private val pager: AppointmentWeekPagerAdapter,
    private val layout: LinearLayout,
    private val position: Int
) : View.OnClickListener
{
    override fun onClick(view: View) {
        AppointmentWeekPagerAdapter.selectDateFromClick(pager, day, dateView)
    }
}
