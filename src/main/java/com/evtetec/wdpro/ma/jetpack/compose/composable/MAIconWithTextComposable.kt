/*
 * Lays out an icon followed by a text label in one vertically centred row, both driven by
 * configuration objects. MAIconConfiguration supplies the asset, its box size and the gap after
 * it, and MATextContentConfiguration supplies the visible text, its styling inputs and a separate
 * accessibility text. The preview renders a sample with a font-glyph icon and black text.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

@Composable
fun MAIconWithTextComposable(
    modifier: Modifier = Modifier,
    iconConfiguration: MAIconConfiguration,
    textConfiguration: MATextContentConfiguration,
) {
    // The description is added to the caller's modifier, so the caller's own modifiers still
    // apply, and it comes from accessibilityText rather than the visible text.
    Row(
        modifier = modifier.semantics { contentDescription = textConfiguration.textWithAccessibility.accessibilityText },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier.size with a single value makes the icon a square of assetSize, whatever the
        // asset's own dimensions.
        MAAssetComposable(
            modifier = Modifier.size(iconConfiguration.assetSize),
            assetType = iconConfiguration.assetType
        )
        // Fixed horizontal gap between icon and label, for example 8.dp in the preview.
        Spacer(Modifier.width(iconConfiguration.iconSpacing))
        // The style is built from the four styling fields in the order weight, size, color,
        // family, and this order must match getTextStyle's parameters.
        Text(
            style = MAHyperionTypography.getTextStyle(
                textConfiguration.fontWeight,
                textConfiguration.fontSize,
                textConfiguration.color,
                textConfiguration.fontFamily
            ),
            text = textConfiguration.textWithAccessibility.text
        )
    }
}

@Preview
@Composable
fun PreviewIconWithText() {
    // The glyph's own size is 18f but it is drawn in a 14.dp box. The text configuration sets only
    // text and color, so its other fields take their declared defaults.
    MAIconWithTextComposable(
        iconConfiguration =
            MAIconConfiguration(
                assetSize = 14.dp,
                assetType = MAAssetType.MAImageAsset(
                    imageType = MAImageAssetType.MAPeptasiaIcon(
                        peptasiaText = "\uE182",
                        size = 18f,
                        colorType = MAColorType.MAHexColor("#008900")
                    )
                ),
                iconSpacing = 8.dp
            ),
        textConfiguration = MATextContentConfiguration(
            textWithAccessibility = TextWithAccessibility(
                text = "Sample Text"
            ),
            color = Color.Black
        )
    )
}
