/*
 * Pages through calendar weeks, each page being a row of date views filled from the weeks in
 * AppointmentInfo. The adapter tracks one selected day and its view. Selecting a day deactivates
 * the previous view, activates the new one and notifies weekInterface. The first available day on
 * page 0 is selected automatically once. Pages built later re-select the view whose day equals the
 * stored day, so the selection survives page recreation.
 */
package appointment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.resources.ids.BoolIds
import listener.AppointmentWeekInterface
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import databinding.LpAppointmentCalendarWeekBinding
import model.AppointmentInfo
import model.CalendarDay

class AppointmentWeekPagerAdapter(
    private val context: Context,
    private val lpAppointmentInfo: AppointmentInfo?,
    private val weekInterface: AppointmentWeekInterface) : PagerAdapter()
{
    /**
     * When true, the week row is mirrored with rotationY of 180 in instantiateItem.
     */
    private val isRtl = context.resources.getBoolean(BoolIds.isRtl)
    private var initialSelectionPending = true // Select very first day to show
    private var selectedDateView: LPAppointmentDateView? = null
    private var selectedDay: CalendarDay? = null

    /**
     * The old view is deactivated before the new one is activated and stored, so at most one date
     * view appears active.
     */
    private fun selectDate(day: CalendarDay, dateView: LPAppointmentDateView) {
        selectedDateView?.setActive(false)
        dateView.setActive(true)
        selectedDateView = dateView
        selectedDay = day
        weekInterface.onDateSelected(day, dateView)
    }

    override fun getCount(): Int {
        return lpAppointmentInfo?.weeks()!!.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page's key object is its root view, the same object instantiateItem returns.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        var position = pos
        val binding = LpAppointmentCalendarWeekBinding.inflate(LayoutInflater.from(context))

        binding.weekDaysLayout.apply {
            if (isRtl)
                rotationY = 180f
        }

        lpAppointmentInfo?.weeks()?.get(position)?.days()?.forEachIndexed { dayId, d ->
            var day = d
            // Expects the layout's children to be date views in day order, so child dayId shows
            // day dayId.
            val dateView = binding.weekDaysLayout.getChildAt(dayId) as LPAppointmentDateView
            dateView.setDate(day)

            if (!day.isAvailable())
                dateView.disable()
            else {
                dateView.setClickListener(DateClickListener(day, dateView, this, binding.weekDaysLayout, position))
                // The flag is cleared here so that rebuilding page 0 later does not override a
                // selection the user made since.
                if (position == 0 && initialSelectionPending) {
                    initialSelectionPending = false
                    selectDate(day, dateView)
                }
                else
                    if (day == selectedDay)
                    // Restores the active state on a recreated page whose day matches the stored
                    // selection.
                    selectDate(day, dateView)
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    companion object {
        fun selectDateFromClick(pager: AppointmentWeekPagerAdapter, day: CalendarDay, dateView: LPAppointmentDateView) {
            pager.selectDate(day, dateView)
        }
    }
}
