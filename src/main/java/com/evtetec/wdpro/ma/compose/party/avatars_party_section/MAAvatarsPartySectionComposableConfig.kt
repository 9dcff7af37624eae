/*
 * Holds the ordered list of avatar assets that the party avatars strip renders.
 */
package com.evtetec.wdpro.ma.compose.party.avatars_party_section

import com.evtetec.wdpro.ma.support.assets.MAAssetType

data class MAAvatarsPartySectionComposableConfig(val avatars: List<MAAssetType>)
