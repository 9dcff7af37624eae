package schedule

import com.evtetec.wdpro.facility.model.Schedule
import java.util.Date

/**
 * Each call covers a single date.
 */
interface ScheduleProvider {

    /**
     * @return list of [Schedule] for the specified [date].
     */
    fun getSchedules(date: Date): List<Schedule>
}
