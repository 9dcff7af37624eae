/*
 * Describes the two states of the manage-passes screen for the view factory. Both states carry the
 * screen content and the learn-more callback through the base constructor. Only WithPasses carries
 * passes, themes, the theme-change listener and an optional wallet-button config; when that config
 * is null, the button is hidden.
 */
package com.evtetec.wdpro.mmdp.manage.model

import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.evtetec.wdpro.mmdp.manage.adapter.GuestDigitalPassDelegateAdapter

sealed class MmdpManagePassesScreenType(
    val managePassesScreenContent: MmdpManagePassesScreenContent,
    val learnMoreClickAction: (MmdpLearnMoreCard.LearnMoreCardDestination) -> Unit,
) {
    class NoPasses(
        managePassesScreenContent: MmdpManagePassesScreenContent,
        learnMoreClickAction: (MmdpLearnMoreCard.LearnMoreCardDestination) -> Unit
    ) : MmdpManagePassesScreenType(managePassesScreenContent, learnMoreClickAction)

    /**
     * An empty provisionedPasses list still takes this branch and yields a header with no pass
     * rows.
     */
    class WithPasses(
        val provisionedPasses: List<MmdpDigitalPassInformation>,
        val themeList: List<MmdpPassTheme>,
        val changeThemeListener: (GuestDigitalPassDelegateAdapter.Model) -> Unit,
        val viewInGoogleWalletCtaConfig: MmdpViewGooglePassesConfig?,
        managePassesScreenContent: MmdpManagePassesScreenContent,
        learnMoreClickAction: (MmdpLearnMoreCard.LearnMoreCardDestination) -> Unit
    ) : MmdpManagePassesScreenType(managePassesScreenContent, learnMoreClickAction)
}
