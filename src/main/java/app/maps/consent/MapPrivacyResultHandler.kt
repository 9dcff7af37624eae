package app.maps.consent

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import mapfeature.MapFeatureToggle

/**
 * Handles the result of the Baidu Maps privacy consent.
 */
class MapPrivacyResultHandler(
    private val mapFeatureToggle: MapFeatureToggle,
    private val context: Context
) : ActivityResultCallback<Int> {
    override fun onActivityResult(result: Int) {
        handlePrivacyResult(result)
    }

    /**
     * Handles the privacy consent result for Baidu Maps.
     *
     * Based on the result, the following actions are taken:
     * - If the result is [Activity.RESULT_OK], the map feature is enabled and the Baidu Maps SDK is
     *   initialized.
     * - If the result is [Activity.RESULT_CANCELED] or 99, the map feature is disabled.
     * - Any other result is ignored.
     *
     * @param result The result code from the Activity to handle.
     */
    fun handlePrivacyResult(result: Int) {
        when (result) {
            Activity.RESULT_OK -> {
                // Order matters here: the feature is enabled and consent is recorded before the
                // map SDK is initialized.
                mapFeatureToggle.setEnabled(true)
                // The application context is passed so the SDK keeps no reference to a short-lived
                // activity.
                SDKInitializer.setAgreePrivacy(context.applicationContext, true)
                SDKInitializer.initialize(context.applicationContext)
                LocationClient.setAgreePrivacy(true)
            }
            // 99 is handled the same as a cancel. Any other code leaves the toggle and SDKs
            // untouched.
            Activity.RESULT_CANCELED, 99 -> {
                mapFeatureToggle.setEnabled(false)
            }
        }
    }
}
