/*
 * Turns one permission source into an onboarding item, visible only while the source is enabled
 * and was not opted in at session start.
 */
package onboarding2

import com.evtetec.wdpro.support.dashboard.OnboardingItem
import pk.PermissionModel2

open class PermissionOnboardingItem(
    private val cardModel: CardModel,
    private val permissionModel: PermissionModel2,
    private val textModel: GuestStageText,
    private val startOptedIn: Boolean,
    private val source: ClientCardSourceWrapper
) : OnboardingItemBuilder(cardModel, permissionModel, textModel) {
    override fun build(): OnboardingItem {
        // Reads the live opt-in state, not the start one.
        return (buildItem(source.isOptedIn))
    }

    override fun isVisible(): Boolean {
        return source.isEnabled && !startOptedIn
    }
}
