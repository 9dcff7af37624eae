/*
 * A lifecycle observer that also exposes an explicit release call.
 */
package app.registry

import androidx.lifecycle.LifecycleObserver

interface ResultRegistryController : LifecycleObserver {
    fun release()
}
