/*
 * Lets code that holds only an ActivityResultRegistry build a consent controller, passing on the
 * toggle and context captured at construction; each call returns a new controller that still needs
 * onCreate before release.
 */
package app.maps.consent

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import mapfeature.MapFeatureToggle
import app.registry.ResultRegistryController
import app.registry.ResultRegistryControllerFactory

/**
 * Factory for creating [BaiduMapsConsentController] instances.
 */
class BaiduMapsConsentControllerFactory(
    private val mapFeatureToggle: MapFeatureToggle,
    private val context: Context
) : ResultRegistryControllerFactory {
    override fun createController(activityResultRegistry: ActivityResultRegistry): ResultRegistryController {
        return BaiduMapsConsentController(
            activityResultRegistry,
            mapFeatureToggle,
            context,
        )
    }
}
