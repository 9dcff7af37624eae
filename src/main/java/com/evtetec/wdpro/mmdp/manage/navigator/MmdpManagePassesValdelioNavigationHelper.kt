/*
 * Turns a manage-passes destination into a navigation entry and hands it to the injected
 * Navigator. A learn-more destination becomes either a deep-link entry built from the card's link
 * value or the internal learn-more fragment's own entry.
 */
package com.evtetec.wdpro.mmdp.manage.navigator

import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard
import com.evtetec.wdpro.mmdp.learnmore.MmdpLearnMoreFragment
import javax.inject.Inject

class MmdpManagePassesValdelioNavigationHelper @Inject constructor(private val navigator: Navigator) :
    MmdpManagePassesNavigationHelper {
    override fun navigateTo(destination: MmdpManagePassesDestination) {
        when (destination) {
            is MmdpManagePassesDestination.LearnMore -> {
                // The inner when is an expression used as the argument, so it must cover every
                // LearnMoreCardDestination case to compile.
                navigator.navigate(
                    when (val learnMoreDestination = destination.typeOfDestination) {
                        is MmdpLearnMoreCard.LearnMoreCardDestination.Deeplink -> {
                            DeepLinkNavigationEntry.Builder(learnMoreDestination.value).build()
                        }

                        MmdpLearnMoreCard.LearnMoreCardDestination.InternalLearnMore -> {
                            MmdpLearnMoreFragment.createNavigationEntry()
                        }
                    }
                )
            }
        }
    }
}
