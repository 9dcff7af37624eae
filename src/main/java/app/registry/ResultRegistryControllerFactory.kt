package app.registry

import f.e_2

interface ResultRegistryControllerFactory {
    /**
     * Builds a controller bound to the given e_2 registry.
     */
    fun createController(activityResultRegistry: e_2): ResultRegistryController
}
