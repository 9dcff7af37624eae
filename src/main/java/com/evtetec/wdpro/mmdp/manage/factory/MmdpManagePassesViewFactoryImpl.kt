/*
 * Builds the rows of the manage-passes list from a screen state. Every state gets a learn-more
 * card first and a divider second. The WithPasses branch then adds a section header, followed by
 * one row per pass built by MmdpPassItemFactory. The NoPasses branch adds a single empty-state row
 * instead. Click callbacks from the state are wrapped in lambdas stored on the row models, so no
 * navigation runs until a row is tapped.
 */
package com.evtetec.wdpro.mmdp.manage.factory

import android.content.Intent
import android.net.Uri
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.DividerDelegateAdapter
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesLearnMoreDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.MmdpYourPassesSectionHeaderAdapter
import com.evtetec.wdpro.mmdp.manage.adapter.NoPassesDelegateAdapter
import com.evtetec.wdpro.mmdp.manage.model.MmdpManagePassesScreenType
import com.evtetec.wdpro.mmdp.manage.model.MmdpViewGooglePassesConfig
import javax.inject.Inject

class MmdpManagePassesViewFactoryImpl @Inject constructor(
    private val passItemFactory: MmdpPassItemFactory
) : MmdpManagePassesViewFactory {
    /**
     * The order of the add calls is the display order, so moving a call moves that row on screen.
     */
    override fun createManagePassesViews(screenType: MmdpManagePassesScreenType): List<MADiffUtilAdapterItem> =
        buildList {
            // The learn-more card comes before the subclass branch, so it shows whether or not the
            // guest has passes.
            add(
                createLearnMoreViewType(
                    screenType.managePassesScreenContent,
                    screenType.learnMoreClickAction
                )
            )
            add(createDividerViewType())
            when (screenType) {
                is MmdpManagePassesScreenType.WithPasses -> {
                    // The header text comes from the shared screen content, not from the pass
                    // list.
                    val yourPassesHeader = screenType.managePassesScreenContent.yourPassesHeader
                    add(
                        createYourPassesHeader(
                            yourPassesHeader,
                            screenType.viewInGoogleWalletCtaConfig
                        )
                    )
                    // Pass rows go after the header; the pass factory sorts them, so the order of
                    // provisionedPasses does not matter here.
                    addAll(
                        passItemFactory.createPassesViews(
                            screenType.provisionedPasses,
                            screenType.themeList,
                            screenType.managePassesScreenContent.changeDesignButtonText,
                            screenType.changeThemeListener,
                        )
                    )
                }
                is MmdpManagePassesScreenType.NoPasses -> add(createEmptyView(screenType.managePassesScreenContent))
            }

        }

    /**
     * Only the bottom margin is non-zero, which leaves a small gap between the learn-more card and
     * the next row.
     */
    private fun createDividerViewType() =
        DividerDelegateAdapter.Model(
            viewMargins = ViewMargins(
                topMargin = R.dimen.zero_dimen,
                bottomMargin = R.dimen.margin_small,
                leftMargin = R.dimen.zero_dimen,
                rightMargin = R.dimen.zero_dimen
            )
        )

    /**
     * The title and message texts are handed over as the accessibility fields of the empty-state
     * model.
     */
    private fun createEmptyView(content: MmdpManagePassesScreenContent) =
        NoPassesDelegateAdapter.Model(
            noPassesTitleAccessibilityText = content.noPassesTitleText,
            noPassesMessageAccessibilityText = content.noPassesMessageText,
        )

    /**
     * The tap listener captures the content and reads the card's destination only when tapped,
     * then passes it to the screen's callback.
     */
    private fun createLearnMoreViewType(
        content: MmdpManagePassesScreenContent,
        learnMoreClickAction: (MmdpLearnMoreCard.LearnMoreCardDestination) -> Unit
    ) =
        ManagePassesLearnMoreDelegateAdapter.Model(
            title = content.learnMoreCard.title,
            message = content.learnMoreCard.message,
            cardAccessibility = content.learnMoreCard.accessibility,
            icon = content.learnMoreCard.icon,
            ctaText = content.learnMoreCard.ctaText,
            learnMoreTappedListener = {
                learnMoreClickAction(content.learnMoreCard.destination)
            },
        )

    /**
     * A null config gives a header with no wallet button, because the let block is skipped and
     * seePassesInWalletCta stays null.
     */
    private fun createYourPassesHeader(
        yourPassesHeader: TextWithAccessibility,
        config: MmdpViewGooglePassesConfig?
    ): MADiffUtilAdapterItem {
        return MmdpYourPassesSectionHeaderAdapter.Model(
            headerText = yourPassesHeader,
            seePassesInWalletCta = config?.let {
                // On tap, this parses linkUri into an ACTION_VIEW intent, wraps it in a navigation
                // entry and hands it to navigationAction; the factory never starts an activity
                // itself.
                MmdpYourPassesSectionHeaderAdapter.Model.SeePassesInWalletCtaConfig(
                    text = config.content.text,
                    onBtnClicked = {
                        val intentEntry = IntentNavigationEntry.Builder(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(config.content.linkUri)
                            )
                        ).build()
                        config.navigationAction(intentEntry)
                    },
                )
            }
        )
    }
}
