/*
 * Text view that marks itself important for accessibility, enables link taps and applies the
 * shared font during construction.
 */
package com.evtetec.wdpro.profile_ui.ui.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.media.AccessibilityHelper
import app.tracking.ActivityTracking
import fonts.FontHelper

@ActivityTracking
public class DisneyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        init()
    }

    private fun init() {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // Link movement is set only when the accessibility helper does not report full enablement.
        if (!AccessibilityHelper.getInstance(getContext()).isFullyEnabled()) {
            setMovementMethod(LinkMovementMethod.getInstance())
        }

        // The font is applied only if text is non-null at construction.
        if (text != null) {
            FontHelper.applyFont(this)
        }
    }
}
