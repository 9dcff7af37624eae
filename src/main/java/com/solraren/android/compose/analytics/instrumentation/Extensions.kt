package com.solraren.android.compose.analytics.instrumentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.Modifier
import scroll.ScrollInstrumentation

/**
 * Instruments a Jetpack Compose Modifier for scroll tracking in sessions.
 *
 * This function enhances a Modifier with instrumented scrolling behavior, enabling the SDK
 * to track and record scroll interactions.
 *
 * ## Usage for vertical scrolling:
 *
 * To instrument a Modifier for vertical scrolling:
 * ```kotlin
 *
 * val state = rememberScrollState()
 *
 * Column(
 *     modifier = Modifier.instrumentModifierVerticalScroll(state)
 * )
 * ```
 *
 * @param state The ScrollState representing the scrollable content's state.
 * @param enabled A Boolean indicating whether scrolling is enabled (true by default).
 * @param flingBehavior Custom fling behavior for the scrolling modifier (null by default).
 * @param reverseScrolling Whether to enable reverse scrolling (false by default).
 *
 * @return The instrumented Modifier with scroll tracking capabilities.
 */

public fun Modifier.instrumentModifierVerticalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
): Modifier = ScrollInstrumentation.instrumentModifierVerticalScroll(
    modifier = this@instrumentModifierVerticalScroll,
    state,
    enabled,
    flingBehavior,
    reverseScrolling,
)
