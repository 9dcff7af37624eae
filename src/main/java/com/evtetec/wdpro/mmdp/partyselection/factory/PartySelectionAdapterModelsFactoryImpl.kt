/*
 * Builds the adapter item list for the party-selection screen from the screen variant's content
 * and the passes. createViews picks a layout by the content's runtime type. Enrollment content
 * gets a section for the first PRIMARY pass and a section for MANAGED passes, while add-passes
 * content gets one header over every pass. Guest rows come from the two shared row builders and
 * are appended to one mutable list passed down the calls. Each layout is then followed by a
 * disclaimer, an optional party-limit alert and a Google Pay save item, in that order.
 */
package com.evtetec.wdpro.mmdp.partyselection.factory

import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.PartySelectionMessageDA
import com.evtetec.wdpro.mmdp.common.adapter.SectionTitleDA
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpPartySelectionCommonContent
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpAddPassesScreenVariationContent
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository.MmdpPartySelectionScreenVariationContent.MmdpEnrollmentScreenVariationContent
import com.evtetec.wdpro.mmdp.partyselection.adapter.GuestSelectionRowDA
import javax.inject.Inject

class PartySelectionAdapterModelsFactoryImpl @Inject constructor() : PartySelectionAdapterModelsFactory {

    private fun addLoggedInUserPass(
        modelList: MutableList<MADiffUtilAdapterItem>,
        loggedInGuest: MmdpUiPass,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        screenContent: MmdpPartySelectionCommonContent,
        isMaxPartyReached: Boolean
    ) {
        // The last argument is false only when the limit is reached and this pass is not already
        // marked for provisioning. For example, limit reached with shouldBeProvisioned false gives
        // false, while limit reached with shouldBeProvisioned true gives true.
        val guestSelectionRowDAModel =
            GuestSelectionRowDA.Model(
                loggedInGuest,
                R.drawable.placeholder_card,
                screenContent.changeTheme,
                "${loggedInGuest.owner.name},  ${loggedInGuest.theme.name.text}, checkbox, Checked",
                "${loggedInGuest.owner.name}, checkbox, Unchecked",
                userSelectionListener,
                changeThemeClickListener,
                !isMaxPartyReached || loggedInGuest.shouldBeProvisioned
            )
        // The row's selection state is copied from the pass, so a rebuilt list shows the same
        // selection as the pass data.
        guestSelectionRowDAModel.selectedForProvision = loggedInGuest.shouldBeProvisioned
        modelList.add(
            guestSelectionRowDAModel
        )
    }

    private fun addManagedGuests(
        modelList: MutableList<MADiffUtilAdapterItem>,
        managedGuests: List<MmdpUiPass>,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        screenContent: MmdpPartySelectionCommonContent,
        isMaxPartyReached: Boolean
    ) {
        // Rows are ordered by MmdpUiPass.guestsNameComparator, whatever order the passes arrive
        // in.
        val sortedList = managedGuests.sortedWith(MmdpUiPass.guestsNameComparator)
        // The total is the size of the input list, which is the same as the size of the sorted
        // copy. With three guests, the descriptions read "1 of 3", "2 of 3" and "3 of 3" in sorted
        // order.
        val totalPasses = managedGuests.size
        sortedList.mapIndexed { index, pass ->
            val guestSelectionRowDAModel =
                GuestSelectionRowDA.Model(
                    pass,
                    R.drawable.placeholder_card,
                    screenContent.changeTheme,
                    "${pass.owner.name}, ${pass.theme.name.text}, checkbox, Checked, ${index + 1} of $totalPasses",
                    "${pass.owner.name}, checkbox, Unchecked, ${index + 1} of $totalPasses",
                    userSelectionListener,
                    changeThemeClickListener,
                    !isMaxPartyReached || pass.shouldBeProvisioned
                )
            guestSelectionRowDAModel.selectedForProvision = pass.shouldBeProvisioned
            modelList.add(guestSelectionRowDAModel)
        }
    }

    /**
     * Lists every pass under one header without checking account type, so a PRIMARY pass is sorted
     * and numbered together with the others.
     */
    private fun createAddPassesViews(
        modelList: MutableList<MADiffUtilAdapterItem>,
        screenStaticContent: MmdpAddPassesScreenVariationContent,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        passes: List<MmdpUiPass>,
        isMaxPartyReached: Boolean
    ) {

        modelList.add(
            SectionTitleDA.Model(
                screenStaticContent.addPassesGuestsHeader
            )
        )
        addManagedGuests(
            modelList,
            passes,
            userSelectionListener,
            changeThemeClickListener,
            screenStaticContent.commonContent,
            isMaxPartyReached
        )
    }

    private fun createEnrollmentViews(
        modelList: MutableList<MADiffUtilAdapterItem>,
        screenStaticContent: MmdpEnrollmentScreenVariationContent,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        passes: List<MmdpUiPass>,
        isMaxPartyReached: Boolean
    ) {
        // Only the first PRIMARY pass is used. If there is none, neither its header nor its row is
        // added.
        val loggedInUser = passes.firstOrNull {
            it.owner.accountType == MmdpDigitalPassInformation.DigitalPassAccountType.PRIMARY
        }

        loggedInUser?.let {
            modelList.add(
                SectionTitleDA.Model(
                    screenStaticContent.loggedUserPassTitle
                )
            )
            addLoggedInUserPass(
                modelList,
                it,
                userSelectionListener,
                changeThemeClickListener,
                screenStaticContent.commonContent,
                isMaxPartyReached
            )
        }

        // Passes whose account type is neither PRIMARY nor MANAGED get no row in this layout.
        val addedMinors = passes.filter {
            it.owner.accountType == MmdpDigitalPassInformation.DigitalPassAccountType.MANAGED
        }

        // The managed-guests header is added only when at least one MANAGED pass exists, so an
        // empty section never appears.
        if (addedMinors.isNotEmpty()) {
            modelList.add(
                SectionTitleDA.Model(
                    screenStaticContent.managedGuestsPassesTitle
                )
            )
            addManagedGuests(
                modelList,
                addedMinors,
                userSelectionListener,
                changeThemeClickListener,
                screenStaticContent.commonContent,
                isMaxPartyReached
            )
        }
    }

    /**
     * Uses the information icon, while the party-limit message uses the alert icon with the same
     * colour.
     */
    private fun getDisclaimerView(infoText: MmdpAccessibilityText): PartySelectionMessageDA.Model {
        return PartySelectionMessageDA.Model(
            infoText,
            R.string.icon_information,
            R.color.mmdp_peptasia_interactive
        )
    }

    fun createMaxPartySelectionReachedMessageView(
        mmdpAccessibilityText: MmdpAccessibilityText
    ): PartySelectionMessageDA.Model {
        return PartySelectionMessageDA.Model(
            mmdpAccessibilityText,
            R.string.icon_alert,
            R.color.mmdp_peptasia_interactive
        )
    }

    override fun createViews(
        screenStaticContent: MmdpPartySelectionScreenVariationContent,
        userSelectionListener: (GuestSelectionRowDA.Model) -> Unit,
        changeThemeClickListener: (GuestSelectionRowDA.Model) -> Unit,
        passes: List<MmdpUiPass>,
        maxPartySelectionReached: Boolean
    ): List<MADiffUtilAdapterItem> {
        val modelList = mutableListOf<MADiffUtilAdapterItem>()
        // If the content is neither variant, no header or guest row is added, and the list holds
        // only the trailing disclaimer, optional limit message and Google Pay item.
        if (screenStaticContent is MmdpEnrollmentScreenVariationContent) {
            createEnrollmentViews(
                modelList,
                screenStaticContent,
                userSelectionListener,
                changeThemeClickListener,
                passes,
                maxPartySelectionReached
            )
        } else if (screenStaticContent is MmdpAddPassesScreenVariationContent) {
            createAddPassesViews(
                modelList,
                screenStaticContent,
                userSelectionListener,
                changeThemeClickListener,
                passes,
                maxPartySelectionReached
            )
        }
        // The disclaimer follows the guest rows for both variants because it is added after the
        // branch.
        modelList.add(getDisclaimerView(screenStaticContent.commonContent.importantInformationDisclaimer))

        // The alert is added only when the limit is reached. In that case every row whose pass is
        // not marked for provisioning was also built with its last flag set to false.
        if (maxPartySelectionReached) {
            modelList.add(
                createMaxPartySelectionReachedMessageView(screenStaticContent.commonContent.maxPartySelectedGuestMessage)
            )
        }

        // The Google Pay save item is always the last entry.
        modelList.add(GPaySaveCtaDA.Model())

        // Returns a read-only copy, so later changes to the working list do not reach the caller.
        return modelList.toList()
    }
}
