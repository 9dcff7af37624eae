/*
 * Supplies the current mobile order statuses that are sent with each personalization request.
 */
package briteRel

import com.evtetec.wdpro.park.model.PersonalizationsRequest

interface MobileOrderStatusProvider {
    val mobileOrderStatuses: List<PersonalizationsRequest.MobileOrderStatus>
}
