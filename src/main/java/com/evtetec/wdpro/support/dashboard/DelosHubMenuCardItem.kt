/*
 * Card model for the hub menu module. Defaults fill in module and feature identity, and
 * dynamicModuleId copies moduleId.id.
 */
package com.evtetec.wdpro.support.dashboard

data class DelosHubMenuCardItem(
        override val moduleId: CardItem.Module = CardItem.Module.HUB_MENU,
        override val dynamicModuleId: String = moduleId.id,
        override val sourceGroupId: String? = null,
        override val moduleName: Text? = null,
        override val updatedAt: Long = System.currentTimeMillis(),
        override val analyticsListValue: String? = null,
        val menuItems: List<HubMenuItem>,
        override val feature: CardItem.Feature = CardItem.Feature.HUB
) : CardItem() {
    /**
     * Set in the body, so equals, copy and toString leave it out.
     */
    override val templateType: CardItem.Template = CardItem.Template.DELOS_HUB_MENU
}
