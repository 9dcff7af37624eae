/*
 * Registers a first-run consent launcher with the activity result registry when its lifecycle
 * owner is created, and starts it from release only when the owner's map mode is FULL_MAP.
 * onCreate must run before release, because both lateinit fields are set only there and reading
 * them earlier throws. The screen's result code passes through FtueActivityContract into
 * MapPrivacyResultHandler, which switches the map feature toggle.
 */
package app.maps.consent

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.infowindow.MapHost
import mapfeature.MapFeatureToggle
import app.registry.ResultRegistryController

internal class BaiduMapsConsentController(
    private val registry: ActivityResultRegistry,
    private val mapFeatureToggle: MapFeatureToggle,
    private val context: Context
) : DefaultLifecycleObserver, ResultRegistryController {

    private lateinit var baiduMapsDisabledPermissionFlowLauncher: ActivityResultLauncher<String>
    private lateinit var mapDisplayMode: MapHost.MapType

    companion object {
        private const val BAIDU_DISABLED_PERMISSION_FLOW_KEY = "baiduMapsDisabledPermissionFlow"
    }

    override fun release() {
        if (mapDisplayMode == MapHost.MapType.FULL_MAP) {
            baiduMapsDisabledPermissionFlowLauncher.launch(
                "baiduMap",
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        baiduMapsDisabledPermissionFlowLauncher = registry.register(
            BAIDU_DISABLED_PERMISSION_FLOW_KEY,
            owner,
            FtueActivityContract(),
            MapPrivacyResultHandler(mapFeatureToggle, context)
        )
        // An owner that is not a MapHost, or has no default, falls back to FULL_MAP, so release
        // will launch the flow for it.
        mapDisplayMode = (owner as? MapHost)?.defaultMapType ?: MapHost.MapType.FULL_MAP
    }
}
