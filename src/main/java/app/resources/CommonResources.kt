/*
 * Dagger subcomponent that exposes the fulfillment and common resource managers.
 */
package app.resources

import dagger.Subcomponent
import app.injection.FulfillmentResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager

@Subcomponent
interface CommonResources {
    val component: FulfillmentResourceManager
    val commonResourceManager: HKDLCommonResourceManager
}
