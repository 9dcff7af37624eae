/*
 * Shows or hides the notice bar for checkout items that were updated, and sets the view model's
 * notice state from the given list. A null or empty list clears the bar. Any list with items shows
 * the same notice, which differs from the unavailable-item notice only in its automation ID and
 * title key.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel

internal class UpdatedItemNoticeUpdater(private val viewModel: CheckOutViewModel) {

    suspend operator fun invoke(items: List<CheckOutItemDisplayModel>?) {
        if (items.isNullOrEmpty()) {
            viewModel._updatedItemNoticeBar.value = null
        } else {
            viewModel._updatedItemNoticeBar.value =
                NoticeBarDisplayModel(
                    containerContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UPDATED_ALERT.value,
                    icon = viewModel.applicationContext.getDrawableOrNull(
                        R.drawable.icon_info_purple
                    )?.also {
                        // Tints the icon to match the title color. When the drawable is null, no
                        // tint is applied and the icon stays null.
                        it.setTint(
                            viewModel.applicationContext.getColor(
                                R.color.hyperion_violet_700
                            )
                        )
                    },
                    title = viewModel.applicationContext.localize(
                        "page_alert.text.productupdated.text"
                    ),
                    titleFontSizeRes = R.dimen.font_size_16,
                    titleFontColorRes = R.color.hyperion_violet_700,
                    titleFontTypeRes = R.font.twdc_font_heavy
                )
        }
    }
}
