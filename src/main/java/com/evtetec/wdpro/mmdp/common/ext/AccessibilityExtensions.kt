package com.evtetec.wdpro.mmdp.common.ext

import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

/**
 * Set Text and Content Description to a TextView object.
 * Adding also "button" role description
 *
 * @param mmdpAccessibilityText object that contains the text to add.
 */
fun TextView.setTextWithButtonContentDescription(mmdpAccessibilityText: MmdpAccessibilityText) {
    val buttonRoleDescription = resources.getString(R.string.role_description_button)
    // Skips the role when the callout already equals the localized "button" word (ignoring case),
    // so that word isn't announced twice.
    if (!mmdpAccessibilityText.accessibilityText.equals(buttonRoleDescription, ignoreCase = true)) {
        setRoleDescription(buttonRoleDescription)
    }
    setTextWithContentDescription(mmdpAccessibilityText.text, mmdpAccessibilityText.accessibilityText)
}

/**
 * Set Text and Content Description to a TextView object.
 * Adding also "button" role description
 *
 * @param text to set
 * @param accessibilityCallOut to set
 */
fun TextView.setTextWithButtonContentDescription(text: String, accessibilityCallOut: String) {
    setTextWithButtonContentDescription(MmdpAccessibilityText(text, accessibilityCallOut))
}

/**
 * Set Role Description to any view.
 *
 * @param roleDescription to set
 */
fun View.setRoleDescription(roleDescription: String) {
    // Replaces any accessibility delegate already on the view, so only the role description from
    // the last call is kept.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                // The super call keeps the default node info; only the role description is added
                // on top.
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.setRoleDescription(roleDescription)
            }
        }
    )
}

/**
 * Set Text and Content Description to a TextView object.
 *
 * @param mmdpAccessibilityText object that contains the text to add.
 */
fun TextView.setTextWithContentDescription(mmdpAccessibilityText: MmdpAccessibilityText){
    setTextWithContentDescription(mmdpAccessibilityText.text, mmdpAccessibilityText.accessibilityText)
}

/**
 * Set Text Content Description to a TextView as Heading.
 *
 * @param mmdpAccessibilityText object that contains the text to add.
 */
fun TextView.setTextWithContentDescriptionAsHeading(mmdpAccessibilityText: MmdpAccessibilityText){
    setTextWithContentDescription(mmdpAccessibilityText.text, mmdpAccessibilityText.accessibilityText)
    // The heading flag stays set until cleared elsewhere; the text setter above doesn't reset it.
    ViewCompat.setAccessibilityHeading(
        this,
        true
    )
}
