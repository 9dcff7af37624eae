/*
 * Holds a schedule source together with a coroutine dispatcher and declares no members.
 */
package app.facility

import app.facility.data.ScheduleSource
import kotlinx.coroutines.CoroutineDispatcher

class ScheduleLoader(
    private val schedulesRepository: ScheduleSource,
    private val ioDispatcher: CoroutineDispatcher
)
