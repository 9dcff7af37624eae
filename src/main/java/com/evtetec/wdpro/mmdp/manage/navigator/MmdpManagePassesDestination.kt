/*
 * Describes where manage-passes navigation can lead; its single case carries a learn-more card
 * destination.
 */
package com.evtetec.wdpro.mmdp.manage.navigator

import com.evtetec.wdpro.mmdp.data.model.content.MmdpLearnMoreCard

sealed class MmdpManagePassesDestination {
    data class LearnMore(val typeOfDestination: MmdpLearnMoreCard.LearnMoreCardDestination) :
        MmdpManagePassesDestination()
}
