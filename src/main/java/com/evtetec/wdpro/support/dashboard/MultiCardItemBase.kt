/*
 * Defines the shared shape of multi-card modules: the constructor carries module identity and
 * routing, subclasses supply the displayed content, and updatedAt records construction time, so
 * every instance, each data-class copy included, gets a fresh timestamp.
 */
package com.evtetec.wdpro.support.dashboard

/**
 * Without an explicit value, dynamicModuleId falls back to moduleId.id.
 */
abstract class MultiCardItemBase(
    override val moduleId: Module,
    override val dynamicModuleId: String = moduleId.id,
    override val sourceGroupId: String? = null,
    override val moduleName: Text? = null,
    override val analyticsListValue: String? = null,
    override val feature: Feature = Feature.DASHBOARD,
    override val templateType: Template = Template.MULTI_CARD
) : CardItem() {

    abstract val title: Text?
    abstract val subtitle: Text?
    abstract val primaryCta: CTA?
    abstract val secondaryCta: CTA?
    abstract val items: List<ShowcaseItem>
    abstract val backgroundColorHex: String?
    abstract val itemShadowColorHex: String?

    override val updatedAt: Long = System.currentTimeMillis()

}
