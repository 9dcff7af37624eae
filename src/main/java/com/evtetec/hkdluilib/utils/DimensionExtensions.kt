/*
 * Two composable extensions read a dimension resource in pixels and turn it into Dp or sp using
 * the current composition density. When the lookup throws, they try a second resource id instead,
 * or give zero if there is none.
 */
package com.evtetec.hkdluilib.utils

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun @receiver:DimenRes Int.convertDimensionResToDp(resources: Resources, @DimenRes fallbackResId: Int? = null): Dp {
    val dimensValue = runCatching {
        resources.getDimension(this)
    }.getOrElse {
        // With no fallback id, a failed lookup returns zero at once; an exception thrown by the
        // fallback lookup itself is not caught.
        val fallbackDimensValue = fallbackResId ?: return 0.dp
        resources.getDimension(fallbackDimensValue)
    }
    return with(LocalDensity.current) {
        dimensValue.toDp()
    }
}

@Composable
fun @receiver:DimenRes Int.convertDimensionResToSp(resources: Resources, @DimenRes fallbackResId: Int? = null): TextUnit {
    val dimensValue = runCatching {
        resources.getDimension(this)
    }.getOrElse {
        val fallbackDimensValue = fallbackResId ?: return 0.sp
        resources.getDimension(fallbackDimensValue)
    }
    return with(LocalDensity.current) {
        dimensValue.toSp()
    }
}
