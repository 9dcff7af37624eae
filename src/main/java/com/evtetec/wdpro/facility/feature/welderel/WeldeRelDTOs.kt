package com.evtetec.wdpro.facility.feature.welderel

/**
 * The secure-content (WeldeRel) modules use the content store's own button and text elements;
 * callers that name them in this package get those classes.
 */
typealias CtaDTO = com.evtetec.wdpro.facility.flex.CtaDTO

typealias TextDTO = com.evtetec.wdpro.facility.flex.TextDTO
