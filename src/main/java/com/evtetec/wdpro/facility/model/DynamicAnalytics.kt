package com.evtetec.wdpro.facility.model

/**
 * The analytics of a content-store element stand in one class, flex.DynamicAnalytics; callers that
 * name it in this package get the same class.
 */
typealias DynamicAnalytics = com.evtetec.wdpro.facility.flex.DynamicAnalytics
