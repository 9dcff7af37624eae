package com.evtetec.hkdlcore.extensions

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evtetec.hkdlcore.databinding.EmptyViewBinding
import com.evtetec.hkdlcore.models.ui.EmptyStatus

/**
 * Shows an empty state: its image, and its localized title, content and action labels; a button
 * whose action is null is hidden.
 */
fun EmptyViewBinding.set(status: EmptyStatus) {
    val context = root.context
    imgEmpty.setImageDrawable(ContextCompat.getDrawable(context, status.drawableID))
    tvEmptyTitle.text = context.localize(status.title)
    tvEmptyContent.text = context.localize(status.content)
    btnAction.text = status.action?.let { context.localize(it) }
    btnAction.isVisible = status.action != null
    btn2Action.text = status.action2?.let { context.localize(it) }
    btn2Action.isVisible = status.action2 != null
}
