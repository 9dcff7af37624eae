/*
 * Fills the empty-state view binding from an EmptyStatus. The image comes from its drawable ID,
 * and the title and content are localized through the context. The action button is shown only
 * when action is non-null.
 */
package com.evtetec.hkdlprofile.extension

import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlprofile.databinding.ProfileEmptyViewBinding
import com.evtetec.hkdlprofile.weblogin.EmptyStatus

import androidx.core.content.ContextCompat

fun ProfileEmptyViewBinding.set(status: EmptyStatus) {
    val context = root.context
    imgEmpty.setImageDrawable(ContextCompat.getDrawable(context, status.drawableID))
    with(btnAction) {
        // A null action passes an empty string here, and visibleGone below hides the button.
        text = context.localize(status.action ?: "")
        visibleGone(status.action != null)
    }
    tvEmptyTitle.text = context.localize(status.title)
    tvEmptyContent.text = context.localize(status.content)
}
