/*
 * Opens a facility's details screen by building its intent and passing it to the host activity's
 * navigation under the "facility" key.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import app.facility.list.FacilityItem
import kotlinx.coroutines.CoroutineScope

internal class FacilityNavigationLauncher(
    private val scope: CoroutineScope,
    private val fragment: ProductDetailFragment
) {
    suspend operator fun invoke(facilityItem: FacilityItem) {
        // Exceptions, including a failed cast of the host activity, are caught and dropped.
        runCatching {
            // A detached fragment has no context, so nothing happens.
            fragment.context?.let { context ->
                val intent = FinderDetailsActivity.buildIntent(
                    context,
                    facilityItem,
                    false
                )
                val request = IntentNavigationEntry.Builder(intent).build()
                (fragment.activity as CommonsBaseActivity)
                    .navigate("facility", request)
            }
        }
    }

}
