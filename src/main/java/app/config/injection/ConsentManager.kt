/*
 * Contract for starting a consent service, checking availability, showing its preference center
 * and binding a per-activity category receiver.
 */
package app.config.injection

import androidx.appcompat.app.AppCompatActivity

interface ConsentManager {
    fun registerCategoryReceiver(activity: AppCompatActivity, category: String)
    fun isConsentAvailable(): Boolean
    fun showPreferenceCenter(activity: AppCompatActivity)
    fun unregisterCategoryReceiver(activity: AppCompatActivity)
    fun initialize()
}
