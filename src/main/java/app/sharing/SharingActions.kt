/*
 * Groups callbacks for refresh, retry, dismiss and completion, plus incoming appointment info, a
 * calendar date range, and file-sharing requests identified by paths, row ids and a conversation
 * id.
 */
package app.sharing

import appointment.LpAppointmentInfo
import datepicker.DateRange
import filesharing.FileSharingType

interface SharingActions {
    fun onLpAppointmentInfo(lpAppointmentInfo: LpAppointmentInfo)
    fun onRefresh()
    fun onCalendarInit(calendarInitInfo: DateRange)
    fun onRetry()
    fun onDismiss()
    fun onComplete()
    fun onFileSharingRequested(fileSharingType: FileSharingType, filePath: String, imageSwiftPath: String, messageRowId: Long, fileRowId: Long, conversationId: String)
}
