package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import java.util.EnumSet

/**
 * Cache interface for [EnumSet] of [AffiliationType].
 */
interface AffiliationsCache {

  /**
   * Retrieves values from the cache for a specific [swid]
   *
   * @param swid SWID for guest.
   * @return the cached [EnumSet] of [AffiliationType], or null if there are no values for `swid`
   * in the cache or the values have expired.
   */
  fun getFromCache(swid: String): EnumSet<AffiliationType>?

  /**
   * Updates cached [EnumSet] of [AffiliationType] for `swid`.
   */
  fun updateCache(swid: String, affiliations: EnumSet<AffiliationType>)

  /**
   * Removes values from the cache for specific `swid`
   */
  fun cleanCache(swid: String)
}
