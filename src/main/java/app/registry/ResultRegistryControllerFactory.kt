/*
 * Creates a ResultRegistryController bound to a given activity result registry.
 */
package app.registry

import androidx.activity.result.ActivityResultRegistry

interface ResultRegistryControllerFactory {
    fun createController(activityResultRegistry: ActivityResultRegistry): ResultRegistryController
}
