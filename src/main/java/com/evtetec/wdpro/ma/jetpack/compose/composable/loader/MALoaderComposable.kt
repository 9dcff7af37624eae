/*
 * Draws a loading indicator: a fixed-size asset centred above optional centred text, with the
 * whole column read as one accessibility node. The public composable keeps the shown text in
 * remembered state, seeded from config.text. When the config has an elapsedTimeConfig, it starts a
 * one-shot effect that replaces that text after the configured wait. It then passes the current
 * text, asset and text style to a private composable that only lays them out, so the recomposition
 * after the swap redraws with the new text.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.loader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable
import com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data.MALoaderConfig
import com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data.MALoaderTextStyleConfiguration
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
@Composable
public fun MALoaderComposable(
    modifier: Modifier = Modifier,
    config: MALoaderConfig,
) {
    // remember has no keys, so config.text is read only on first composition; a later config with
    // different text does not reset the shown text.
    val mutableTextState = remember {
        mutableStateOf<TextWithAccessibility?>(config.text)
    }
    // After the configured delay, swap the loader text for the elapsed-time text
    config.elapsedTimeConfig?.let { elapsedTimeConfig ->
        LaunchedEffect(Unit) {
            // Seconds become milliseconds, for example 5 gives 5000 ms. Because the effect is
            // keyed on Unit, it runs once while the loader is in composition. If the loader leaves
            // composition before the delay ends, the effect is cancelled and the text never
            // changes.
            delay(elapsedTimeConfig.elapsedTimeInSeconds * 1000)
            mutableTextState.value = elapsedTimeConfig.elapsedTimeText
        }
    }
    MALoaderContentComposable(
        modifier = modifier
            .padding(
                top = config.topPadding
            ),
        assetType = config.assetType,
        text = mutableTextState.value,
        textStyleConfiguration = config.textStyleConfiguration
    )
}

@Suppress("MagicNumber")
@Composable
private fun MALoaderContentComposable(
    modifier: Modifier,
    assetType: MAAssetType,
    text: TextWithAccessibility?,
    textStyleConfiguration: MALoaderTextStyleConfiguration
) {
    // mergeDescendants set to true groups the asset and the text, so accessibility services
    // announce them together.
    Column(
        modifier = modifier.semantics(true) { },
    ) {
        MAAssetComposable(
            Modifier
                .padding(bottom = 20.dp)
                .width(56.dp)
                .height(56.dp)
                .align(Alignment.CenterHorizontally),
            assetType
        )
        val navText = text?.text
        // The text is drawn only when it is present and non-empty; otherwise only the asset shows.
        if (text != null && !navText.isNullOrEmpty()) {
            Text(
                text = navText,
                modifier = Modifier
                    .semantics(false) {
                        // Screen readers announce accessibilityText here instead of the visible
                        // string.
                        contentDescription = text.accessibilityText
                    }
                    .padding(bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
                style = MAHyperionTypography.getTextStyle(
                    color = textStyleConfiguration.color,
                    fontWeight = textStyleConfiguration.fontWeight,
                    fontSize = textStyleConfiguration.fontSize
                ).copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
@Preview
fun PreviewLoader() {
    MALoaderComposable(
        modifier = Modifier.fillMaxWidth(),
        config = MALoaderConfig(
            text = TextWithAccessibility("Finding Experiences...")
        )
    )
}
