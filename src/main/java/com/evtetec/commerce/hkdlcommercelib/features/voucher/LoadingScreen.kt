/*
 * Draws Compose loading overlays for a given LoadingState. LoadingScreen picks a backdrop
 * container for the state, then, for any state except Completed, draws a centered, endlessly
 * looping Lottie spinner on top of it. Each container fills its space and consumes taps with a
 * no-op clickable that shows no ripple, so the content beneath cannot be touched while loading.
 * Only the full-screen container also intercepts back presses.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.views.loading.LoadingState

@Composable
fun FullScreenLoadingContainer() {
    // The remembered interaction source, null indication and empty onClick consume touches without
    // any visual feedback. The background color comes from R.color.white_50_alpha.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.white_50_alpha))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {},
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
    }
    // An enabled BackHandler with an empty callback takes back presses while this container is
    // composed, so back does nothing during full-screen loading.
    BackHandler(enabled = true, onBack = {

    })
}

@Composable
fun FullScreenLoadingEnableToolbarContainer() {
    val density = LocalDensity.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 45dp spacer leaves a band at the top that this overlay does not cover, so whatever
        // is drawn there stays visible.
        Spacer(modifier = Modifier.height(45.dp))
        // The background is applied before the status-bar padding, so the white also fills the
        // inset area. Unlike the full-screen container, this one registers no back handler.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = colorResource(id = R.color.white))
                .padding(WindowInsets.statusBars.asPaddingValues())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {},
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
    }
}


@Composable
fun LoadingAnimation() {
    // The composition loads from the raw resource and is null until it is ready. Until then,
    // LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    // Passing progress as a lambda reads the animated value at draw time. Height 100dp with aspect
    // ratio 1 gives a 100x100dp square.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .height(100.dp)
            .aspectRatio(1f),
    )
}

@Composable
fun LoadingScreen(
    loadingState: LoadingState,
) {
    // Completed draws no backdrop, and the spinner below is skipped as well.
    when (loadingState) {
        LoadingState.Completed -> {
        }

        LoadingState.FullScreenLoading -> FullScreenLoadingContainer()
        LoadingState.FullScreenLoadingEnableToolbar -> FullScreenLoadingEnableToolbarContainer()
        LoadingState.TransparentLoading -> TransparentLoadingContainer()
    }

    // This column is composed after the backdrop, so the spinner sits above it. The column has no
    // clickable of its own, so touches fall through to the container.
    if (loadingState != LoadingState.Completed) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingAnimation()
        }
    }
}

@Preview
@Composable
fun PreviewLoadingScreen() {
    // Shows the full-screen variant with the spinner.
    LoadingScreen(loadingState = LoadingState.FullScreenLoading)
}

@Composable
fun TransparentLoadingContainer() {
    // Transparent backdrop that still consumes taps, so the UI beneath stays visible but inert.
    // Back presses are not intercepted here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.transparent))
            .padding(WindowInsets.statusBars.asPaddingValues())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {},
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
    }
}
