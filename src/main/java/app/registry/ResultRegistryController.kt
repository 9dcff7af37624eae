package app.registry

import androidx.lifecycle.b0_2

interface ResultRegistryController : b0_2 {
    /**
     * Must be called by whoever holds the controller to end its use.
     */
    fun release()
}
