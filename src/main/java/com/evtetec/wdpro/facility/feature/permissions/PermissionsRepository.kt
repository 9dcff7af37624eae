package com.evtetec.wdpro.facility.feature.permissions

import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel

/**
 * The permission flows of the first-use and feature screens, one per line of business (lob), as
 * the permissions document of the content store describes them.
 */
interface PermissionsRepository {

    /**
     * The flow of the given line of business, or null when the document or the flow is missing.
     */
    fun getLOB(lob: String?): FlowModel?
}
