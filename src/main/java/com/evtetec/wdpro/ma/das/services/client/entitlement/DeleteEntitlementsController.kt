/*
 * Supplies BaseController with a DELETE whose path carries every requested entitlement id, with
 * Unit as its result type.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

import com.evtetec.wdpro.ma.services.commons.joinWithCommas
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class DeleteEntitlementsController(
    config: ControllerConfiguration,
) : BaseController<DeleteEntitlementsPayload, Unit>(config) {

    /**
     * The ids go through joinWithCommas into the last path segment, so one request covers the
     * whole list.
     */
    override fun endpoint(parameters: DeleteEntitlementsPayload): String =
        "api/v1/entitlements/${parameters.pathParameters.entitlementIds.joinWithCommas()}"

    override fun getRestRequestType(): RestRequestType.Delete<Unit> =
        RestRequestType.Delete(Unit::class.java)
}
