/*
 * Plays a Lottie animation from either a URL or a raw resource, chosen by the subtype of
 * MALottieAsset. The spec is loaded through rememberLottieComposition, and that result feeds both
 * the progress animation and the LottieAnimation draw call. The asset's loop mode chooses between
 * endless looping and a single run. Retry and cache settings pass straight through to the loader.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evtetec.wdpro.ma.support.assets.MAAssetType

@Composable
fun MALottieComposable(
    modifier: Modifier = Modifier,
    lottieAssetType: MAAssetType.MALottieAsset,
    isPlaying: Boolean = true,
    contentScale: ContentScale = ContentScale.Fit,
    onRetry: suspend (retryCount: Int, cause: Throwable) -> Boolean = { _, _ -> false },
    cacheKey: String? = null
) {
    // The when is an expression without else, so it must cover every subtype, and a new subtype
    // must also be added to shouldLoop.
    val lottieSpec = when (lottieAssetType) {
        is MAAssetType.MALottieAsset.MANetworkLottieAsset -> {
            LottieCompositionSpec.Url(lottieAssetType.url)
        }
        is MAAssetType.MALottieAsset.MALocalLottieAsset -> {
            LottieCompositionSpec.RawRes(lottieAssetType.resourceId)
        }
    }

    // Loading is asynchronous and composition.value stays null until it completes. The default
    // onRetry returns false, so a failed load is not retried.
    val composition = rememberLottieComposition(
        spec = lottieSpec,
        cacheKey = cacheKey,
        onRetry = onRetry
    )

    // Progress advances only while isPlaying is true. iterations is either 1 or IterateForever.
    val animationProgress = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isPlaying,
        iterations = shouldLoop(lottieAssetType)
    )

    // Progress is passed as a lambda, so the latest animated value is read when drawing.
    LottieAnimation(
        composition = composition.value,
        progress = { animationProgress.value },
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * Each branch reads loopMode from its own subtype and hands it to the overload below.
 */
private fun shouldLoop(
    lottieAssetType: MAAssetType.MALottieAsset
): Int {
    return when (lottieAssetType) {
        is MAAssetType.MALottieAsset.MANetworkLottieAsset -> {
            shouldLoop(lottieAssetType.loopMode)
        }
        is MAAssetType.MALottieAsset.MALocalLottieAsset -> {
            shouldLoop(lottieAssetType.loopMode)
        }
    }
}

/**
 * Only LOOP repeats forever, and every other loop mode plays exactly once.
 */
private fun shouldLoop(loopMode: MAAssetType.MAVideoLoopMode): Int =
    if (loopMode == MAAssetType.MAVideoLoopMode.LOOP) {
        LottieConstants.IterateForever
    } else {
        1
    }
