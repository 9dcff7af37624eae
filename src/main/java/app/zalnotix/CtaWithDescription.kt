/*
 * Pairs a call-to-action with an optional rich-text description, which defaults to null when the
 * secondary constructor is used.
 */
package app.zalnotix

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text

class CtaWithDescription(val cta: CTA, val descriptionRichText: String?) {
    /**
     * Builds the CTA with a deep-link action from the url. A null url becomes an empty deep link
     * instead of failing.
     */
    constructor(
        text: Text,
        icon: String?,
        url: String?,
        analytics: DynamicAnalytics?,
        descriptionRichText: String? = null
    ) : this(
        CTA(
            text,
            Action.DeepLink(url ?: ""),
            icon = icon,
            dynamicAnalytics = analytics
        ),
        descriptionRichText
    )
}
