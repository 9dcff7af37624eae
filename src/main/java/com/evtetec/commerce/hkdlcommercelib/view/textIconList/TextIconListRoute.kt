/*
 * Describes a request to open the text-icon list, holding its title and the list content as one
 * string.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

internal data class TextIconListRoute(
    val title: String,
    val listOfTripleTitleNameContent: String,
) : IRoute
