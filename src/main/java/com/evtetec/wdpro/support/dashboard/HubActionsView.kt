/*
 * Shows a hub-specific actions layout and binds a primary and a secondary CTA to their slots
 * through the inherited setupAction.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet

import resources.R

class HubActionsView(
    context: Context,
    attrs: AttributeSet? = null
) : ActionsView(context, attrs) {

    override fun layoutResId(): Int {
        return R.layout.template_sub_hub_actions
    }

    override fun setActions(
        dataModelPrimary: CTA?,
        dataModelSecondary: CTA?,
        actionHandler: ActionHandler,
        primaryAccessibility: Boolean,
        secondaryAccessibility: Boolean
    ) {
        // A null CTA skips its slot, so that view is left as it was. The accessibility flags are
        // not used here.
        dataModelPrimary?.let { setupAction(tmpsubactsPrimary, it, actionHandler) }
        dataModelSecondary?.let { setupAction(tmpsubactsSecondary, it, actionHandler) }
    }

}
