package viewutils

import androidx.core.content.ContextCompat
import app.resources.UiElementId
import app.ui.binding.HeaderRowBinding
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import unnamed.setAccessibilityText

/**
 * Shows an empty or error state in a header row (the order history list's): its picture, title,
 * text and, when the state has one, its action button; the accessibility ids carry the state.
 */
fun bindEmptyState(binding: HeaderRowBinding, status: EmptyStateType) = with(binding) {
    val context = root.context
    icon.setImageDrawable(ContextCompat.getDrawable(context, status.drawableID))
    button.text = context.localize(status.action.orEmpty())
    button.visibleGone(status.action != null)
    titleText.text = context.localize(status.title)
    subtitleText.text = context.localize(status.content)
    val errorType = when (status) {
        EmptyStateType.MyPurchaseEmpty -> "emptyPurchase"
        EmptyStateType.CheckoutEmpty -> "emptyBasket"
        EmptyStateType.VoucherEmpty -> "emptyVoucher"
        EmptyStateType.OrderHistoryListEmpty -> "emptyOrderHistoryList"
        EmptyStateType.OnePlatformEmpty -> "emptyProductList"
        EmptyStateType.SystemError -> "pageLoadError"
    }
    val placeholders = mapOf("{errorType}" to errorType)
    icon.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_IMG_ICON, placeholders)
    titleText.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_LBL_SUBTITLE, placeholders)
    subtitleText.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_LBL_DESCR, placeholders)
    button.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_BTN, placeholders)
}
