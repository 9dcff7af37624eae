/*
 * Describes an error banner as a closed set of two variants, so code can match on exactly these
 * subclasses. Both variants share the title, the message, a Visibility flag, a back action and an
 * interactivity flag. The second variant adds a required close action and an optional retry
 * action.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner

import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

sealed class MABannerConfig {

    abstract val title: MATextStyleConfig

    abstract val message: MATextStyleConfig

    abstract val shouldDismiss: Visibility

    abstract val onBackPress: () -> Unit

    abstract val screenContentInteractive: Boolean

    data class BannerMessage(
        override val title: MATextStyleConfig = MATextStyleConfig(TextWithAccessibility("")),
        override val message: MATextStyleConfig,
        override val shouldDismiss: Visibility,
        override val screenContentInteractive: Boolean = false,
        override val onBackPress: () -> Unit = {}
    ) : MABannerConfig()

    /**
     * retry defaults to null, so a config built without it carries only the close action.
     */
    data class BannerMessageWithCloseORRetry(
        override val title: MATextStyleConfig = MATextStyleConfig(TextWithAccessibility("")),
        override val message: MATextStyleConfig,
        override val shouldDismiss: Visibility,
        override val screenContentInteractive: Boolean = false,
        val close: () -> Unit,
        val retry: (() -> Unit)? = null,
        override val onBackPress: () -> Unit = {}
    ) : MABannerConfig()
}
