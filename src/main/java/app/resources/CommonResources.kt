package app.resources

import app.injection.FulfillmentResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager

/**
 * Groups the fulfillment component with the shared core resource manager.
 */
interface CommonResources {
    val component: FulfillmentResourceManager
    val commonResourceManager: HKDLCommonResourceManager
}
