/*
 * Holds one Boolean in Compose state, so composables that read value recompose when it changes.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Visibility(value: Boolean) {
    var value by mutableStateOf(value)
}
