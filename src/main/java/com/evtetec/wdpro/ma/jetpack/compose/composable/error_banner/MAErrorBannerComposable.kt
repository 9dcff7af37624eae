/*
 * Draws a bottom-anchored error banner whose visibility follows the config's shouldDismiss state,
 * sliding and fading in and out as that state changes. When the config is
 * BannerMessageWithCloseORRetry, retry and close icon buttons are added; each flips that state
 * before calling its callback. A back press while the banner is shown does the same before calling
 * onBackPress. The screenContentInteractive flag and the current state decide whether the outer
 * box fills the screen and swallows touches. TitleMessageComposable lays out the title and
 * message, each with its own accessibility description.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

/**
 * shouldDismiss.value is read during composition, so changing it recomposes the animation, the
 * touch-blocking layer and the back handler together.
 */
@Composable
fun MAErrorBannerComposable(
    maBannerConfig: MABannerConfig,
    modifier: Modifier = Modifier
) {
    // These stay null for any config other than BannerMessageWithCloseORRetry, which leaves the
    // button row empty.
    var onCloseClicked: (() -> Unit)? = null
    var onRetryClicked: (() -> Unit)? = null
    // When screen content is interactive, the box only spans the width, so the area above the
    // banner still gets touches; otherwise it covers the whole screen.
    val baseModifier = if (maBannerConfig.screenContentInteractive) {
        modifier.fillMaxWidth()
    } else {
        modifier.fillMaxSize()
    }

    // Swallows touches on the content behind the banner while it is shown
    val nonClickableModifier = baseModifier
        .background(Color.Transparent)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { }
    // This is the same transparent box without a click handler. It is used while the banner is
    // hidden, so content underneath stays usable.
    val modifierAttributes = baseModifier.background(Color.Transparent)
    if (maBannerConfig is MABannerConfig.BannerMessageWithCloseORRetry) {
        onCloseClicked = maBannerConfig.close
        onRetryClicked = maBannerConfig.retry
    }
    // For example, screenContentInteractive false with shouldDismiss.value true gives a
    // full-screen box that eats every tap. With shouldDismiss.value false, the same full-size box
    // lets taps pass through.
    val parentModifierAttributes = if (maBannerConfig.shouldDismiss.value) {
        nonClickableModifier
    } else {
        modifierAttributes
    }

    Box(
        modifier = parentModifierAttributes,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The offset lambdas return a fixed 600 px rather than using the measured height. The
        // banner therefore slides in from 600 px below its resting place over 600 ms, combined
        // with a fade.
        AnimatedVisibility(
            visible = maBannerConfig.shouldDismiss.value,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 600,
                    easing = LinearOutSlowInEasing
                ),
                initialOffsetY = { 600 }
            ) + fadeIn(),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 600,
                    easing = LinearOutSlowInEasing
                ),
                targetOffsetY = { 600 }
            ) + fadeOut()
        ) {
            Row(
                modifier = modifier
                    .background(MAHyperionColors.blue.color900),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are the defaults for a single button: it sits at the end, 28 dp from the
                // edge, and the message may grow to 290 dp.
                var horizontalArrangement: Arrangement.Horizontal = Arrangement.End
                var endPadding = 28.dp
                var messageWidth = 290.dp
                // With both buttons, spread them out and leave less room for the message
                if (onRetryClicked != null && onCloseClicked != null) {
                    horizontalArrangement = Arrangement.SpaceAround
                    endPadding = 0.dp
                    messageWidth = 270.dp
                }
                // messageWidth becomes a maximum width for the message (widthIn max), not a fixed
                // width, so short messages stay narrow.
                TitleMessageComposable(
                    title = maBannerConfig.title,
                    message = maBannerConfig.message,
                    messageWidth
                )
                Row(
                    modifier = modifier
                        .padding(
                            start = 28.dp,
                            top = 19.dp,
                            end = endPadding,
                            bottom = 19.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = horizontalArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Retry is emitted before close, so when both are present it comes first in
                    // the row's layout direction.
                    onRetryClicked?.let {
                        RetryButtonComposable(
                            it,
                            maBannerConfig.shouldDismiss
                        )
                    }
                    onCloseClicked?.let {
                        CloseButtonComposable(
                            it,
                            maBannerConfig.shouldDismiss
                        )
                    }
                }
            }
        }
    }
    // The handler only catches back presses while the banner is shown. Because it runs only when
    // enabled, the toggle always turns the state to false, hiding the banner before onBackPress is
    // called.
    BackHandler(
        enabled = maBannerConfig.shouldDismiss.value
    ) {
        maBannerConfig.shouldDismiss.value = !maBannerConfig.shouldDismiss.value
        maBannerConfig.onBackPress()
    }
}

/**
 * This passes the caller's config straight through and uses the banner's default modifier.
 */
@Composable
fun PreviewErrorBannerWithRetryComposable(
    data: MABannerConfig
) {
    MAErrorBannerComposable(
        maBannerConfig = data
    )
}

/**
 * The 19 dp top and bottom padding matches the button row's vertical padding, so text and icons
 * line up within the banner's height.
 */
@Composable
private fun TitleMessageComposable(
    title: MATextStyleConfig,
    message: MATextStyleConfig,
    width: Dp
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 19.dp, bottom = 19.dp)
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = title.padding.start,
                    top = title.padding.top,
                    end = title.padding.end,
                    bottom = title.padding.bottom
                )
                .semantics {
                    // Screen readers announce accessibilityText instead of the displayed text; the
                    // message below gets the same treatment.
                    this.contentDescription = title.textWithAccessibility.accessibilityText
                },
            text = title.textWithAccessibility.text,
            textAlign = title.textAlign,
            style = title.fontStyle,
        )
        Text(
            modifier = Modifier
                .padding(
                    start = message.padding.start,
                    top = message.padding.top,
                    end = message.padding.end,
                    bottom = message.padding.bottom
                )
                .widthIn(max = width)
                .semantics {
                    this.contentDescription = message.textWithAccessibility.accessibilityText
                },
            text = message.textWithAccessibility.text,
            textAlign = message.textAlign,
            style = message.fontStyle
        )
    }
}

/**
 * A tap flips the shared visibility state first and then calls the retry listener. The button is
 * only composed while the state is true, so a tap always hides the banner. A null indication means
 * no ripple is drawn.
 */
@Composable
private fun RetryButtonComposable(
    retryActionListener: () -> Unit,
    isVisible: Visibility
) {
    MAAssetComposable(
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) {
            isVisible.value = !isVisible.value
            retryActionListener()
        },
        assetType = MAAssetType.MAImageAsset(
            imageType = MAImageAssetType.MAPeptasiaIcon(
                peptasiaText = "\ue321",
                size = 28f,
                colorType = MAColorType.MAHexColor("#FFFFFF")
            )
        )
    )
}

/**
 * This behaves like the retry button, but shows a different icon and calls the close listener
 * after flipping the visibility state.
 */
@Composable
private fun CloseButtonComposable(
    closeActionListener: () -> Unit,
    isVisible: Visibility
) {
    MAAssetComposable(
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) {
            isVisible.value = !isVisible.value
            closeActionListener()
        },
        assetType = MAAssetType.MAImageAsset(
            imageType = MAImageAssetType.MAPeptasiaIcon(
                peptasiaText = "\ue300",
                size = 28f,
                colorType = MAColorType.MAHexColor("#FFFFFF")
            )
        )
    )
}
