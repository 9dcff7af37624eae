/*
 * Fills a TextView from a text config: text, description, optional alignment, then style.
 */
@file:JvmName("MATextStyleConfigKt")

package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import android.widget.TextView
import androidx.core.widget.TextViewCompat

fun TextView.applyTextConfig(textConfig: MATextStyleConfig) {
    text = textConfig.textMessage.text
    contentDescription = textConfig.textMessage.accessibilityText
    // A null alignment keeps the view's current alignment.
    textConfig.textAlignment?.let {
        textAlignment = it
    }
    TextViewCompat.setTextAppearance(this, textConfig.textStyle)
}
