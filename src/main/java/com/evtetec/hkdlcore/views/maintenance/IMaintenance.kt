/*
 * Declares how a screen supplies optional maintenance details and title.
 */
package com.evtetec.hkdlcore.views.maintenance

import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain

interface IMaintenance {
    fun maintenanceDomainIfRequired(): MaintenanceDomain?
    fun maintenanceTitle(): String?
}
