/*
 * Supplies app settings by delegating sensor data to SensorDataProvider and by composing an
 * identifying string from app and device details.
 */
package useragent

import android.app.Application
import android.os.Build
import app.config4.AppSettings
import javax.inject.Inject
import sensordata.SensorDataProvider

class UserAgentProvider @Inject constructor
(private val application: Application,
    private val parkName: String,
    private val versionName: String) :
    AppSettings {

    override fun initialize() {
        SensorDataProvider.initialize(application)
    }

    override fun getSensorData(): String = SensorDataProvider.getSensorData()

    override fun getApiKey(): String {
        // Park "P", version "1.0", release "13", model "M" and build "X" give "P/1.0(Android13; M
        // Build/X)".
        return "$parkName/$versionName(${"Android"+Build.VERSION.RELEASE+"; "+Build.MODEL+" Build/"+Build.ID})"
    }

    companion object
}
