package com.evtetec.hkdluilib.view.scanner

import androidx.annotation.ColorRes
import app.di2.ColorIds

/**
 * Display model for the floating prompt
 */


data class FloatingPromptDisplayModel(
        val isValid: Boolean,
        val message: String,
        val displayDuration: Long = 1500,
        @ColorRes
        val validColorRes: Int = ColorIds.hyperion_lime_700,
        @ColorRes
        val invalidColorRes: Int = ColorIds.hyperion_orange_700
)
