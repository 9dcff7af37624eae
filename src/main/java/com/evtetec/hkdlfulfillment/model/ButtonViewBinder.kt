/*
 * Binds one ButtonConfig2 onto a CommerceButtonBinding row: the model's type picks the style, the
 * title is localized, clicks go to the model's callback, and enabled state tracks model.isEnabled.
 */
package com.evtetec.hkdlfulfillment.model

import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.wdpro.support.views.HyperionButton
import databinding.CommerceButtonBinding
import app.resources.UiElementId

object ButtonViewBinder {
    fun bindView(holder: HKDLViewHolder, model: ButtonConfig2, position: Int) =
        with(holder.binding as CommerceButtonBinding) {
            // Any type other than PRIMARY gets the secondary style.
            button.applyButtonStyle(if (model.type == HyperionButton.ButtonType.PRIMARY) UiElementId.DPA_BUTTON_PRIMARY else UiElementId.DPA_BUTTON_SECONDARY)
            button.setButtonType(model.type)
            button.text = button.context.localize(model.title)
            button.setOnClickListener { model.onClick(it) }
            // Later changes to isEnabled keep updating the button, observed with the holder.
            model.isEnabled.observe(holder) { button.isEnabled = it }
        }
}
