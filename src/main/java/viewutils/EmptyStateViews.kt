package viewutils

import androidx.core.content.ContextCompat
import app.ui.binding.HeaderRowBinding
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlfulfillment.model.EmptyStateType

/**
 * Shows an empty or error state in a header row (the order history list's): its picture, title,
 * text and, when the state has one, its action button. The row's accessibility texts are the caller's.
 */
fun bindEmptyState(binding: HeaderRowBinding, status: EmptyStateType) = with(binding) {
    val context = root.context
    icon.setImageDrawable(ContextCompat.getDrawable(context, status.drawableID))
    button.text = context.localize(status.action.orEmpty())
    button.visibleGone(status.action != null)
    titleText.text = context.localize(status.title)
    subtitleText.text = context.localize(status.content)
}
