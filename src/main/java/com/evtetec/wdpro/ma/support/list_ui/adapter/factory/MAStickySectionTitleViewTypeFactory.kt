package com.evtetec.wdpro.ma.support.list_ui.adapter.factory

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MACtaConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter
import app.tracking.ActivityTracking
import javax.inject.Inject

/**
 * This class contains methods to create [MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType] to use
 * on the views that you want to be always visible (sticky).
 * Whenever a sticky header intersects the previous one, it pushes the previous sticky header out of the screen.
 * This behaviour can be avoided changing the [shouldPush] parameter to false.
 *
 * This factory creates an [MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType], which is used by the
 * [MAStickySectionTitleDelegateAdapter].
 * See the docs of [MAStickySectionTitleDelegateAdapter] for more info on what this adapter can do.
 */

@ActivityTracking
class MAStickySectionTitleViewTypeFactory @Inject internal constructor() {

    /**
     * @param titleText Title of the header
     * @param textSize Text size in pixels (it has to be converted from sp)
     * @param styleResource Style resource
     * @param isSticky Boolean indicating if the View is sticky
     * @param shouldPush Boolean indicating if the View pushes the previous element
     * @param importantForAccessibility Accessibility importance of the view. Default: IMPORTANT_FOR_ACCESSIBILITY_YES
     * @param background container background
     * @param ctaConfig For View with [ActionConfig]. Optional
     * @return [MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType] with header [titleText], [styleResource],
     * [isSticky], [shouldPush], [textSize], [importantForAccessibility] and optional [ctaConfig]
     * for CTA formed using the parameters above.
     */
    fun getStickySectionTitle(
        titleText: String,
        textSize: Float = DEFAULT_TEXT_SIZE,
        @StyleRes styleResource: Int = R.style.TWDCFont_Heavy_B1_D,
        isSticky: Boolean = true,
        shouldPush: Boolean = true,
        importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable? = null,
        ctaConfig: MACtaConfig? = null,
        accessibilityFocusId: Int = -1,
        accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
    ): MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType {

        // The background is forwarded unchanged, null included. This factory adds no white
        // fallback, unlike the sticky header factory. accessibilityText is not passed, so the view
        // type's own default for it applies.
        return MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType(
            titleText = titleText,
            textSize = textSize,
            style = styleResource,
            isSticky = isSticky,
            shouldPush = shouldPush,
            importantForAccessibility = importantForAccessibility,
            background = background,
            ctaConfig = ctaConfig,
            accessibilityFocusId = accessibilityFocusId,
            accessibilityRole = accessibilityRole
        )
    }

    /**
     * @param titleText Title of the header
     * @param textSize Text size in pixels (it has to be converted from sp)
     * @param styleResource Style resource
     * @param isSticky Boolean indicating if the View is sticky
     * @param shouldPush Boolean indicating if the View pushes the previous element
     * @param importantForAccessibility Accessibility importance of the view. Default: IMPORTANT_FOR_ACCESSIBILITY_YES
     * @param background container background
     * @param ctaConfig For View with [ActionConfig]. Optional
     * @return [MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType] with header [titleText] with accessibility,
     * [styleResource],[textSize], [importantForAccessibility],[isSticky], [shouldPush] and optional [ctaConfig]
     * for CTA formed using the parameters above.
     */
    fun getStickySectionTitle(
        titleText: TextWithAccessibility,
        textSize: Float = DEFAULT_TEXT_SIZE,
        @StyleRes styleResource: Int = R.style.TWDCFont_Heavy_B1_D,
        isSticky: Boolean = true,
        shouldPush: Boolean = true,
        importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable? = null,
        ctaConfig: MACtaConfig? = null,
        accessibilityFocusId: Int = -1,
        accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
    ): MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType {

        // The TextWithAccessibility is split into the visible title and its accessibility text.
        // This is the only overload here that sets accessibilityText. Every other argument matches
        // the String overload, including the Standard accessibility role.
        return MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType(
            titleText = titleText.text,
            textSize = textSize,
            style = styleResource,
            isSticky = isSticky,
            shouldPush = shouldPush,
            importantForAccessibility = importantForAccessibility,
            background = background,
            ctaConfig = ctaConfig,
            accessibilityFocusId = accessibilityFocusId,
            contentDescription = titleText.accessibilityText,
            accessibilityRole = accessibilityRole
        )
    }

    /**
     * DEFAULT_TEXT_SIZE is the title size shared by both getStickySectionTitle overloads. A
     * caller-supplied textSize replaces it as given.
     */
    companion object {
        private const val DEFAULT_TEXT_SIZE = 20f
    }
}
