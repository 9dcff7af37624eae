/*
 * Supplies four sample error-banner configurations to Compose previews, so one preview function
 * can render each banner variant in turn. Two entries are plain BannerMessage values and two are
 * BannerMessageWithCloseORRetry values, and every entry passes Visibility(true). All four share
 * the same message styling: slate-400, ROMAN_400 weight, 16 sp size and 24 line height. Each entry
 * after the first also passes a BLACK_900, slate-900 "Something went wrong" config with 4 dp top
 * padding as its first text. The first entry passes null there instead, so it previews the banner
 * with only the message. The last entry makes the message very long to show wrapping with both
 * retry and close callbacks set.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner.preview

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.common.MAPadding
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner.MABannerConfig
import com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner.MABannerConfig.BannerMessage
import com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner.MABannerConfig.BannerMessageWithCloseORRetry
import com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner.Visibility
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography.HyperionFontWeight
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

@Suppress("VariableNaming")
internal class MAErrorBannerDataProvider : PreviewParameterProvider<MABannerConfig> {

    /**
     * The four configs are built when the provider is constructed, because sequenceOf receives
     * already-built objects. The entries grow step by step: message only, then first text plus
     * message, then retry only, then retry plus close. In the last entry the message is seven
     * copies of the sentence joined end to end, which forces several wrapped lines. The third
     * entry omits onClickClose, so it takes that parameter's default. All supplied click lambdas
     * are empty, so tapping retry or close in a preview changes nothing.
     */
    override val values: Sequence<MABannerConfig> =
        sequenceOf(
            BannerMessage(
                null,
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "We’re unable to load your details. Please try again."
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color400,
                        fontWeight = HyperionFontWeight.ROMAN_400,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                ),
                Visibility(true)
            ),
            BannerMessage(
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "Something went wrong"
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color900,
                        fontWeight = HyperionFontWeight.BLACK_900,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                    padding = MAPadding(
                        top = 4.dp
                    )
                ),
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "We’re unable to load your details. Please try again."
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color400,
                        fontWeight = HyperionFontWeight.ROMAN_400,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                ),
                Visibility(true)
            ),
            BannerMessageWithCloseORRetry(
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "Something went wrong"
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color900,
                        fontWeight = HyperionFontWeight.BLACK_900,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                    padding = MAPadding(
                        top = 4.dp
                    )
                ),
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "We’re unable to load your details. Please try again."
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color400,
                        fontWeight = HyperionFontWeight.ROMAN_400,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                ),
                Visibility(true),
                onRetryClick = {}
            ),
            BannerMessageWithCloseORRetry(
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "Something went wrong"
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color900,
                        fontWeight = HyperionFontWeight.BLACK_900,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                    padding = MAPadding(
                        top = 4.dp
                    )
                ),
                MATextStyleConfig(
                    TextWithAccessibility(
                        text = "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again." +
                                "We’re unable to load your details. Please try again."
                    ),
                    TextAlign.Start,
                    style = MAHyperionTypography.getTextStyle(
                        color = MAHyperionColors.slate.color400,
                        fontWeight = HyperionFontWeight.ROMAN_400,
                        fontSize = 16,
                        lineHeight = 24,
                    ),
                ),
                Visibility(true),
                onRetryClick = {},
                onClickClose = {}
            )
        )
}
