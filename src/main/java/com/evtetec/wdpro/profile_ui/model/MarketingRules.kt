/*
 * Decides the California registration Rule for an optional address and passes it to a callback.
 */
package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.service.model.Address

interface MarketingRules {

    fun californiaRegistrationRule(address: Address?, rule: (Rule) -> Unit)

}
