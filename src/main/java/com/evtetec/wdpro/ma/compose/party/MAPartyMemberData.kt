/*
 * Bundles what MAPartyMemberComposable needs for a member row: the avatar image settings, a
 * required main text, and an optional message text and container setting that default to null.
 */
package com.evtetec.wdpro.ma.compose.party

import com.evtetec.wdpro.ma.compose.party.preview.PartyMemberDataProvider
import com.evtetec.wdpro.ma.jetpack.compose.common.MAImageConfig
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig

data class MAPartyMemberData(
    val displayedTextConfig: MATextStyleConfig,
    val messageTextConfig: MATextStyleConfig? = null,
    val containerConfig: PartyMemberDataProvider.MAPartyMemberContainer? = null,
    val avatarImageConfig: MAImageConfig,
)
