package com.evtetec.wdpro.ma.support.list_ui.adapter.factory

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MACtaConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickyHeaderDelegateAdapter
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfig
import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfigFactory
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding
import com.evtetec.wdpro.ma.view_commons.dimension.MAPaddingFactory
import javax.inject.Inject

/**
 * This class contains methods to create [MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType] to use
 * on the views that you want to be always visible (sticky).
 * Whenever a sticky header intersects the previous one, it pushes the previous sticky header out of the screen.
 * This behaviour can be avoided changing the [shouldPush] parameter to false.
 *
 * This factory creates an [MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType], which is used by the
 * [MAStickyHeaderDelegateAdapter].
 * See the docs of [MAStickyHeaderDelegateAdapter] for more info on what this adapter can do.
 */
class MAStickyHeaderViewTypeFactory @Inject constructor(
    private val containerConfigFactory: MAContainerConfigFactory,
    private val paddingFactory: MAPaddingFactory
) {

    /**
     * @param titleText Title of the header
     * @param styleResource Style resource
     * @param isSticky Boolean indicating if the View is sticky
     * @param shouldPush Boolean indicating if the View pushes the previous element
     * @param importantForAccessibility Accessibility importance of the view. Default: IMPORTANT_FOR_ACCESSIBILITY_YES
     * @param background container background
     * @param ctaConfig For View with [ActionConfig]. Optional
     * @param accessibilityFocusId For views needing to receive accessibility focus. Optional
     * @param padding Padding for the View
     * @return [MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType] with [MATextStyleConfig] of the title with
     * accessibility, style, sticky, push, [MAContainerConfig] of the header with [padding] and [importantForAccessibility]
     * and optional [ctaConfig] for CTA formed using the parameters above.
     */
    fun getStickyHeader(
        titleText: String,
        @StyleRes styleResource: Int = R.style.DefaultStickyHeaderStyle,
        isSticky: Boolean = true,
        shouldPush: Boolean = true,
        importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable? = null,
        ctaConfig: MACtaConfig? = null,
        accessibilityFocusId: Int = -1,
        padding: MAPadding = paddingFactory.defaultPadding,
        accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Header
    ): MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType {

        // The plain title is wrapped twice in the same way. The container's content description
        // and the visible title therefore always carry the same text.
        // paddingFactory.defaultPadding is read at each call, not captured once.
        return MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType(
            containerConfig = getContainerConfig(
                textWithAccessibility = TextWithAccessibility(titleText),
                padding = padding,
                importantForAccessibility = importantForAccessibility,
                background = background
            ),
            textStyleConfig = MATextStyleConfig(
                text = TextWithAccessibility(titleText),
                styleRes = styleResource
            ),
            isSticky = isSticky,
            shouldPush = shouldPush,
            ctaConfig = ctaConfig,
            accessibilityFocusId = accessibilityFocusId,
            accessibilityRole = accessibilityRole
        )
    }

    /**
     * @param titleText Title of the header with accessibility
     * @param styleResource Style resource
     * @param isSticky Boolean indicating if the View is sticky
     * @param shouldPush Boolean indicating if the View pushes the previous element
     * @param importantForAccessibility Accessibility importance of the view. Default: IMPORTANT_FOR_ACCESSIBILITY_YES
     * @param background container background
     * @param ctaConfig For View with [ActionConfig]. Optional
     * @param accessibilityFocusId For views needing to receive accessibility focus. Optional
     * @param padding Padding for the View
     * @return [MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType] with [MATextStyleConfig] of the title with
     * accessibility, style, sticky, push, [MAContainerConfig] of the header with [padding] and [importantForAccessibility]
     * and optional [ctaConfig] for CTA formed using the parameters above.
     */
    fun getStickyHeader(
        titleText: TextWithAccessibility,
        @StyleRes styleResource: Int = R.style.DefaultStickyHeaderStyle,
        isSticky: Boolean = true,
        shouldPush: Boolean = true,
        importantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable? = null,
        ctaConfig: MACtaConfig? = null,
        accessibilityFocusId: Int = -1,
        padding: MAPadding = paddingFactory.defaultPadding,
        accessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Header
    ): MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType {

        // The one titleText instance feeds both the container content description and the text
        // style config. A distinct accessibility version reaches both places. Defaults match the
        // String overload, including the Header accessibility role.
        return MAStickyHeaderDelegateAdapter.MAStickyHeaderViewType(
            containerConfig = getContainerConfig(
                textWithAccessibility = titleText,
                padding = padding,
                importantForAccessibility = importantForAccessibility,
                background = background
            ),
            textStyleConfig = MATextStyleConfig(
                text = titleText,
                styleRes = styleResource
            ),
            isSticky = isSticky,
            shouldPush = shouldPush,
            ctaConfig = ctaConfig,
            accessibilityFocusId = accessibilityFocusId,
            accessibilityRole = accessibilityRole
        )
    }

    /**
     * This is shared by both getStickyHeader overloads, so the container rules stay identical for
     * String and TextWithAccessibility titles. The nullable result from the factory is passed on
     * to the view type unchanged.
     */
    private fun getContainerConfig(
        textWithAccessibility: TextWithAccessibility,
        padding: MAPadding,
        importantForAccessibility: Int,
        background: Drawable?
    ): MAContainerConfig? {
        // A null background never leaves the header container without a background. It is replaced
        // by a new white ColorDrawable on every call, so headers never share one drawable
        // instance. For a different look, callers must pass an explicit drawable.
        return containerConfigFactory.create(
            contentDescription = textWithAccessibility,
            padding = padding,
            importantForAccessibility = importantForAccessibility,
            backgroundDrawable = background ?: ColorDrawable(Color.WHITE)
        )
    }
}
