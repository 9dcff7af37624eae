/*
 * Route value carrying a title and body text for navigation.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class TextInstructionRoute(
    val title: String,
    val content: String
) : IRoute
