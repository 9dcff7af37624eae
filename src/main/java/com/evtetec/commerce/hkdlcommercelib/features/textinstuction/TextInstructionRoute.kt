/*
 * Holds the title and content URL for navigating to the text instruction screen.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class TextInstructionRoute(
    val title: String,
    val contentUrl: String
): IRoute
