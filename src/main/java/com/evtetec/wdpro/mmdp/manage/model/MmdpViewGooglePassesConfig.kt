/*
 * Pairs the wallet button's content with the callback that receives the intent built when the
 * button is tapped.
 */
package com.evtetec.wdpro.mmdp.manage.model

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.mmdp.data.model.content.MmdpViewGooglePassesCtaContent

data class MmdpViewGooglePassesConfig(
    val content: MmdpViewGooglePassesCtaContent,
    val navigationAction: (IntentNavigationEntry) -> Unit
)
