/*
 * Contract for a feedback backend: setup with the application, adding or removing person data, and
 * engaging named events.
 */
package analytics

import android.app.Application

interface FeedbackService {
    fun initialize(application: Application)
    fun removeCustomPersonData(key: String)
    fun addCustomPersonData(key: String, value: String)
    fun engage(action: String, customData: Map<String, Any>)
}
