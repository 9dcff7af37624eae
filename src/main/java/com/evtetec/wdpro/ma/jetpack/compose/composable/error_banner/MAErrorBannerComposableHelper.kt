/*
 * Shows four sample error banners, each driven by buttons. ErrorBannerState holds one Visibility
 * flag per banner, its buttons change those flags, and four private composables each pass one flag
 * to MAErrorBannerComposable inside a banner config. Visibility is backed by Compose state, so
 * changing a flag recomposes the banner that reads it. Two banners are timed and show for three
 * seconds through a coroutine; the other two are toggled and stay until their button is pressed
 * again. MAErrorBannerHelperButtons offers four triggers as plain callbacks, for a caller that
 * owns the state itself.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.common.MAPadding
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// One button per kind of error banner, each calling the action that shows that banner.
@Composable
internal fun MAErrorBannerHelperButtons(
    showMessageBanner: () -> Unit,
    showTitleMessageBanner: () -> Unit,
    showCloseMessageBanner: () -> Unit,
    showCloseAndRetryMessageBanner: () -> Unit
) {
    Column {
        Button(onClick = showMessageBanner) {
            Text("Error - Message Banner")
        }
        Button(onClick = showTitleMessageBanner) {
            Text("Error - Title Message Banner")
        }
        Button(onClick = showCloseMessageBanner) {
            Text("Error - Close Message Banner")
        }
        Button(onClick = showCloseAndRetryMessageBanner) {
            Text("Error - Close and Retry Message Banner")
        }
    }
}

/**
 * Owns all four flags. Each is remembered so it survives recomposition, and each starts false so
 * no banner shows on first composition.
 */
@Composable
fun ErrorBannerState() {
    // The scope belongs to this composable, so a pending three-second hide is cancelled if
    // ErrorBannerState leaves the composition before the delay ends.
    val scope = rememberCoroutineScope()
    val shouldDisplayBanner = remember { Visibility(false) }
    val shouldDisplayBannerWithTitle = remember { Visibility(false) }
    val shouldDisplayBannerWithClose = remember { Visibility(false) }
    val shouldDisplayBannerWithCloseRetry = remember { Visibility(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each tap launches its own coroutine. With taps at 0 s and 1 s, the first coroutine hides
        // the banner at 3 s and the second sets false again at 4 s, so the banner shows for three
        // seconds from the first tap, not from the last.
        Button(onClick = {
            scope.launch {
                shouldDisplayBanner.value = true
                delay(3000L)
                shouldDisplayBanner.value = false
                // No suspension point separates this line from the assignment above, so it logs
                // false.
                println("MessageBanner ${shouldDisplayBanner.value}")
            }
        }) {
            Text("Message Banner without Title")
        }

        // Uses the same timed pattern as above with its own flag, so both timed banners can be
        // visible at the same time.
        Button(onClick = {
            scope.launch {
                shouldDisplayBannerWithTitle.value = true
                delay(3000L)
                shouldDisplayBannerWithTitle.value = false
                println("MessageBanner ${shouldDisplayBannerWithTitle.value}")
            }
        }) {
            Text("Message Banner with Title")
        }
        // The lambda is remembered and keyed on the flag object, which stays the same for the life
        // of this composable, so the Button gets the same lambda on every recomposition.
        val onClick = remember(shouldDisplayBannerWithClose) {
            {
                shouldDisplayBannerWithClose.value = !(shouldDisplayBannerWithClose.value)
            }
        }
        Button(onClick = onClick) {
            Text("Message Banner with Close")
        }

        // Flips the close-and-retry flag on each tap, so a second tap hides the banner; there is
        // no timed hide here.
        Button(onClick = {
            scope.launch {
                shouldDisplayBannerWithCloseRetry.value = !(shouldDisplayBannerWithCloseRetry.value)
                println("Close retry Message Banner state  $shouldDisplayBannerWithCloseRetry")
            }
        }) {
            Text("Message Banner with Close and retry")
        }
    }
    // The banners are emitted after the Column, as siblings in the caller's layout, and each reads
    // only its own flag.
    messageBanner(shouldDisplayBanner)
    messageTitleBanner(shouldDisplayBannerWithTitle)
    closeMessageBanner(shouldDisplayBannerWithClose)
    closeRetryMessageBanner(shouldDisplayBannerWithCloseRetry)
}

/**
 * Passes a bold title and a message made of one sentence repeated seven times, with the flag as
 * the third positional argument, shouldDismiss.
 */
@Composable
private fun closeRetryMessageBanner(isVisible: Visibility) {
    MAErrorBannerComposable(
        MABannerConfig.BannerMessageWithCloseORRetry(
            MATextStyleConfig(
                text = TextWithAccessibility("Something went wrong"),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.BLACK_900,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color900,
                    lineHeight = 24
                ),
                modifier = MAPadding(top = 4.dp)
            ), MATextStyleConfig(
                text = TextWithAccessibility("We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again." +
                        "We’re unable to load your details. Please try again."),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color400,
                    lineHeight = 24
                )
            ),
            isVisible,
            onActionTap = {},
            onCloseTap = {},
            onRetryTap = {}
        )
    )
}


/**
 * Title and message styling match closeRetryMessageBanner: the title uses BLACK_900 in slate
 * color900 with 4 dp top padding, the message uses ROMAN_400 in slate color400, and both use size
 * 16 with line height 24. The message here is a single sentence.
 */
@Composable
private fun closeMessageBanner(isVisible: Visibility) {
    MAErrorBannerComposable(
        MABannerConfig.BannerMessageWithCloseORRetry(
            MATextStyleConfig(
                text = TextWithAccessibility("Something went wrong"),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.BLACK_900,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color900,
                    lineHeight = 24
                ),
                modifier = MAPadding(top = 4.dp)
            ), MATextStyleConfig(
                text = TextWithAccessibility("We’re unable to load your details. Please try again."),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color400,
                    lineHeight = 24
                )
            ),
            isVisible,
            onActionTap = {}
        )
    )
}

/**
 * Message-only counterpart of messageTitleBanner: the title argument is null and the message style
 * is the same.
 */
@Composable
private fun messageBanner(isVisible: Visibility) {
    MAErrorBannerComposable(
        MABannerConfig.BannerMessage(
            null, MATextStyleConfig(
                text = TextWithAccessibility("We’re unable to load your details. Please try again."),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color400,
                    lineHeight = 24
                )
            ), isVisible, onActionTap = {

            }
        )
    )

}

/**
 * Builds a BannerMessage, the variant without close or retry actions, from the same title and
 * message styles used by closeMessageBanner.
 */
@Composable
private fun messageTitleBanner(isVisible: Visibility) {

    MAErrorBannerComposable(
        MABannerConfig.BannerMessage(
            MATextStyleConfig(
                text = TextWithAccessibility("Something went wrong"),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.BLACK_900,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color900,
                    lineHeight = 24
                ),
                modifier = MAPadding(top = 4.dp)
            ), MATextStyleConfig(
                text = TextWithAccessibility("We’re unable to load your details. Please try again."),
                textAlign = TextAlign.Start,
                textStyle = MAHyperionTypography.getTextStyle(
                    fontWeight = MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                    fontSize = 16,
                    hyperionColor = MAHyperionColors.slate.color400,
                    lineHeight = 24
                )
            ), isVisible, onActionTap = {

            }
        )
    )

}
