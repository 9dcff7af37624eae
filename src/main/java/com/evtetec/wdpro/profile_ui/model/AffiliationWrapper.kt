package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation

/**
 * Wrapper class that contains all the needed information for an Affiliation.
 *
 * @param affiliation a [Affiliations.Affiliation] for `Guest`.
 * @param guestProfile a [ManagedGuestAffiliation.ManagedGuestProfile] for `Guest`.
 */
class AffiliationWrapper(
  val affiliation: Affiliations.Affiliation,
  val guestProfile: ManagedGuestAffiliation.ManagedGuestProfile
)
