/*
 * Maps digital pass records to pass-row models for the manage-passes list. Passes are sorted with
 * the shared comparator, matched to a theme by id, and given a content description with their
 * 1-based position out of the total. Every row gets the same change-design listener and button
 * text.
 */
package com.evtetec.wdpro.mmdp.manage.factory

import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter
import javax.inject.Inject

class MmdpPassItemFactory @Inject constructor() {

    /**
     * With three passes, the sorted rows get positions 1, 2 and 3 of 3, because sorting keeps the
     * list size. If no theme's id matches, themeInformation is null and the description uses the
     * theme name "placeholder". When two themes share an id, the first one wins.
     */
    fun createPassesViews(
        passInformationList: List<MmdpDigitalPassInformation>,
        themeList: List<MmdpPassTheme>,
        changeThemeBtnText: MmdpAccessibilityText,
        changeListener: ((GuestDigitalPassDelegateAdapter.Model) -> Unit),
    ): List<MADiffUtilAdapterItem> =
        passInformationList.sortedWith(MmdpDigitalPassInformation.digitalPassComparator)
            .mapIndexed { index, passInfo ->
                GuestDigitalPassDelegateAdapter.Model(
                    passId = passInfo.passId,
                    guest = passInfo.guest,
                    themeInformation = themeList.firstOrNull { it.themeId == passInfo.themeId },
                    placeholderDrawable = R.drawable.placeholder_card,
                    changeDesignListener = changeListener,
                    passContentDescription = getPassContentDescription(
                        currentIndex = index + 1,
                        totalPasses = passInformationList.size,
                        guestName = passInfo.guest.name,
                        themeName = themeList.firstOrNull { it.themeId == passInfo.themeId }?.name?.text
                            ?: "placeholder"
                    ),
                    changeDesignButton = changeThemeBtnText
                )
            }

    /**
     * A null guest name becomes an empty string, so the description model always gets non-null
     * text.
     */
    private fun getPassContentDescription(
        currentIndex: Int,
        totalPasses: Int,
        guestName: String?,
        themeName: String
    ) = GuestDigitalPassDelegateAdapter.Model.PassContentDescription(
        currentIndex = currentIndex,
        totalPasses = totalPasses,
        guestName = guestName.orEmpty(),
        themeName = themeName
    )
}
