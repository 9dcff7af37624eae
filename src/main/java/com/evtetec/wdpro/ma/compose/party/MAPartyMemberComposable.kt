/*
 * Draws one party member row, with an avatar asset on the left and a column of one or two text
 * lines beside it, taking every size, padding, alignment and style from a MAPartyMemberData. Each
 * text attaches its accessibility text as a semantics content description, kept apart from the
 * visible text. A preview renders sample data from PartyMemberDataProvider.
 */
package com.evtetec.wdpro.ma.compose.party

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.compose.party.preview.PartyMemberDataProvider
import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable

@Composable
fun MAPartyMemberComposable(modifier: Modifier = Modifier, data: MAPartyMemberData) {
    // Top alignment pins the avatar and the text column to the row's top edge when their heights
    // differ.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding comes before size, so it sits outside the image: a 40dp imageSize with 8dp start
        // padding takes 48dp of row width.
        MAAssetComposable(
            modifier = Modifier
                .padding(
                    start = data.avatarImageConfig.padding.start,
                    top = data.avatarImageConfig.padding.top,
                    end = data.avatarImageConfig.padding.end,
                    bottom = data.avatarImageConfig.padding.bottom,
                )
                .size(data.avatarImageConfig.imageSize),
            assetType = data.avatarImageConfig.imageAssetType,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The displayed text is always drawn, and its four padding sides are copied one by one
            // from its config.
            Text(
                text = data.displayedTextConfig.textWithAccessibility.text,
                modifier = Modifier
                    .padding(
                        start = data.displayedTextConfig.padding.start,
                        top = data.displayedTextConfig.padding.top,
                        end = data.displayedTextConfig.padding.end,
                        bottom = data.displayedTextConfig.padding.bottom,
                    )
                    .semantics {
                        // Assistive services read this description rather than relying only on the
                        // visible text.
                        contentDescription = data.displayedTextConfig.textWithAccessibility.accessibilityText
                    },
                textAlign = data.displayedTextConfig.textAlign,
                style = data.displayedTextConfig.fontStyle
            )

            // The message line appears only when messageTextConfig is non-null; otherwise the
            // column holds just the displayed text.
            data.messageTextConfig?.let {
                Text(
                    text = it.textWithAccessibility.text,
                    modifier = Modifier
                        .padding(
                            start = it.padding.start,
                            top = it.padding.top,
                            end = it.padding.end,
                            bottom = it.padding.bottom,
                        )
                        .semantics {
                            contentDescription = it.textWithAccessibility.accessibilityText
                        },
                    textAlign = it.textAlign,
                    style = it.fontStyle
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewPartyMemberCompose(@PreviewParameter(PartyMemberDataProvider::class) data: MAPartyMemberData) {
    // Rendered once for each sample PartyMemberDataProvider supplies, with 16dp start, end and
    // bottom padding but none on top.
    MAPartyMemberComposable(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        data = data,
    )
}
