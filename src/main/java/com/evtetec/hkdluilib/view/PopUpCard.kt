/*
 * Draws a modal card centred over a translucent dark backdrop that fills the space given by the
 * caller's modifier. Tapping the backdrop calls onClickBackground, the close icon calls
 * onClickClose, and the caller's content is laid out under the icon inside a white rounded card.
 */
package com.evtetec.hkdluilib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.evtetec.hkdluilib.R

@Composable
fun PopUpCard(
    modifier: Modifier,
    content: @Composable () -> Unit,
    onClickClose: () -> Unit,
    onClickBackground: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so fillMaxSize, the 80% alpha backdrop
    // colour and the background click are all applied after it.
    Box(
        modifier = modifier.fillMaxSize().background(colorResource(R.color.hyperion_blue_900).copy(alpha = 0.8f)).clickable(
            onClick = onClickBackground,
        ),
    ) {
        // Padding is set before the background, so the white rounded shape is inset 24dp from each
        // side rather than drawn to the edges.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                // Swallows taps on the card so they do not reach the background
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(horizontal = 24.dp).background(Color.White, shape = RoundedCornerShape(40.dp)),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The full-width row with End arrangement pushes the close button to the card's
                // trailing edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(onClick = onClickClose) {
                        // No content description is given, so accessibility services get no label
                        // for the close icon.
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(R.color.hyperion_blue_700),
                        )
                    }
                }
                Spacer(modifier = Modifier.size(4.dp))
                content()
            }
        }
    }
}
