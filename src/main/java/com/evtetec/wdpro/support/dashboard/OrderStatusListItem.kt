/*
 * Holds one order-status list entry as an immutable value that Jackson builds through the
 * annotated constructor, binding each parameter to the JSON property of the same name. Its
 * actions, texts, image and identifiers are carried as CTA, Text and ImageDefinition values with
 * no further processing here.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only imageDefinition and title are non-null with no default. Kotlin callers that omit updatedAt
 * get the epoch milliseconds at construction time. Because the data class equals and hashCode
 * include that field, two items with otherwise equal fields that are built a millisecond apart
 * compare unequal.
 */
data class OrderStatusListItem @JsonCreator constructor(@JsonProperty("primaryCta") val primaryCta :CTA? = null,
                                                        @JsonProperty("secondaryCta") val secondaryCta :CTA? = null,
                                                        @JsonProperty("moduleCta") val moduleCta :CTA? = null,
                                                        @JsonProperty("analyticsListValue") val analyticsListValue: String? = null,
                                                        @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition,
                                                        @JsonProperty("title") val title: Text,
                                                        @JsonProperty("subtitle") val subtitle: Text? = null,
                                                        @JsonProperty("storeName") val storeName: Text? = null,
                                                        @JsonProperty("viewOrderDetail") val viewOrderDetail: Text? = null,
                                                        @JsonProperty("thumbnailUrl") val thumbnailUrl: Text? = null,
                                                        @JsonProperty("poiCode") val poiCode: Text? = null,
                                                        @JsonProperty("redemptionStatus") val redemptionStatus: Int? = null,
                                                        @JsonProperty("orderId") val orderId: Text? = null,
                                                        @JsonProperty("txnhubId") val txnhubId: Text? = null,
                                                        @JsonProperty("swipeAnalytics") val swipeAnalytics: Map<String, String>?= null,
                                                        @JsonProperty("updatedAt") val updatedAt: Long = System.currentTimeMillis())
