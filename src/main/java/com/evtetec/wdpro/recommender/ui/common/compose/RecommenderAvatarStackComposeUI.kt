/*
 * Hosts a Compose avatar section inside a classic Android View, so it can sit in XML or view-based
 * layouts. Because avatars is Compose state, assigning a new list makes Content recompose with a
 * new config.
 */
package com.evtetec.wdpro.recommender.ui.common.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.evtetec.wdpro.ma.compose.party.avatars_party_section.MAAvatarsPartySectionComposable
import com.evtetec.wdpro.ma.compose.party.avatars_party_section.MAAvatarsPartySectionComposableConfig
import com.evtetec.wdpro.ma.support.assets.MAAssetType

/**
 * Compose UI for displaying a stack of avatars.
 */
class RecommenderAvatarStackComposeUI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by mutableStateOf, so each assignment triggers recomposition of Content. It starts
     * empty, so no avatars render until a list is set.
     */
    var avatars by mutableStateOf<List<MAAssetType>>(emptyList())

    @Composable
    override fun Content() {
        MAAvatarsPartySectionComposable(
            config = MAAvatarsPartySectionComposableConfig(avatars = avatars)
        )
    }
}
