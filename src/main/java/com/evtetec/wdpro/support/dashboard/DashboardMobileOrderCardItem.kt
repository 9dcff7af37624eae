/*
 * Holds the JSON-mapped data for a dashboard card that shows mobile order status: a CardItem with
 * a required list of order items, plus optional titles, background image and calls to action.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only moduleId and items have no default, so callers must pass both. updatedAt defaults to the
 * clock time in milliseconds at construction, so two otherwise identical instances built apart in
 * time are not equal.
 */
data class DashboardMobileOrderCardItem(
  @JsonProperty("moduleId")
  override val moduleId: CardItem.Module,
  /**
   * Defaults to the id of [moduleId].
   */
  @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
  @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
  @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
  @JsonProperty("moduleName") override val moduleName: Text? = null,
  @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
  @JsonProperty("title") val title: Text? = null,
  @JsonProperty("subtitle") val subtitle: Text? = null,
  @JsonProperty("type") val type: Text? = null,
  @JsonProperty("backgroundImageDefinition") val backgroundImageDefinition: ImageDefinition? = null,
  @JsonProperty("primaryCta") val primaryCta: CTA? = null,
  @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
  @JsonProperty("items") val items: List<OrderStatusListItem>,
  @JsonProperty("moduleCta") val moduleCta: CTA? = null,
  @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD
) : CardItem() {

  /**
   * This is not a constructor parameter, so neither the constructor nor copy() can change it, and
   * every instance reports ORDER_STATUS.
   */
  override val templateType: Template = Template.ORDER_STATUS
}
