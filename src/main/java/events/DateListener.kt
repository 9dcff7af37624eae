/*
 * Callback that receives the new Date whenever a date changes.
 */
package events

import java.util.Date

interface DateListener {
    fun onDateChanged(date: Date)
}
