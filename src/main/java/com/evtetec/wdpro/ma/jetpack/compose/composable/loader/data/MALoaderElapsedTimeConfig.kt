package com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * MALoaderElapsedTimeConfig is a data class that represents the configuration for an elapsed time.
 * It includes the elapsed time in seconds and the elapsed time text.
 *
 * @property elapsedTimeInSeconds The elapsed time in seconds. Default is 3L.
 * @property elapsedTimeText The elapsed time text. Default is null.
 */

data class MALoaderElapsedTimeConfig(
    val elapsedTimeInSeconds: Long = 3L,
    val elapsedTimeText: TextWithAccessibility? = null,
)
