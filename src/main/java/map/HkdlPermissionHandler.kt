/*
 * Acts as a permission toggle that always reports itself enabled and passes every setEnabled
 * value, together with the injected environment, to the Baidu SDK setup on the start-up entities.
 */
package map

import app.config3.ProfileEnvironment2
import app.injection2.StartUpEntities
import app.permissions3.PermissionToggle
import javax.inject.Inject

class HkdlPermissionHandler @Inject constructor(private val hkdlEnvironment: ProfileEnvironment2,
                                                private val hkdlStartUpEntities: StartUpEntities) : PermissionToggle {
    override fun isEnabled(): Boolean = true

    override fun setEnabled(isEnabled: Boolean) = hkdlStartUpEntities.setupBaiduSdk(hkdlEnvironment, isEnabled)
}
