/*
 * Builds or clears the notice bar that warns about unavailable checkout items, and sets the view
 * model's notice state from the list it is given. A null or empty list hides the bar. Any list
 * with items shows the same notice, since its text does not depend on what the list holds.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel

internal class UnavailableItemNoticeUpdater(private val viewModel: CheckOutViewModel) {

    suspend operator fun invoke(items: List<CheckOutItemDisplayModel>?) {
        if (items.isNullOrEmpty()) {
            viewModel._unavailableItemNoticeBar.value = null
        } else {
            viewModel._unavailableItemNoticeBar.value =
                NoticeBarDisplayModel(
                    containerContentDescriptionValue = AutomationID.GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UNAVAILABLE_ALERT.value,
                    icon = viewModel.applicationContext.getDrawableOrNull(
                        R.drawable.icon_info_purple
                    )?.also {
                        // Tints the icon with the same color resource as the title. If the
                        // drawable failed to load, no tint is applied and the notice is built
                        // without an icon.
                        it.setTint(
                            viewModel.applicationContext.getColor(
                                R.color.hyperion_violet_700
                            )
                        )
                    },
                    title = viewModel.applicationContext.localize(
                        "page_alert.text.productunavailable.text"
                    ),
                    titleFontSizeRes = R.dimen.font_size_16,
                    titleFontColorRes = R.color.hyperion_violet_700,
                    titleFontTypeRes = R.font.twdc_font_heavy
                )
        }
    }
}
