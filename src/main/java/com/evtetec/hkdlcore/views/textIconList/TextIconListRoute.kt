/*
 * Immutable route data: title, list content string and nullable maintenance domain.
 */
package com.evtetec.hkdlcore.views.textIconList

import com.evtetec.hkdlcore.views.bases.route.IRoute

data class TextIconListRoute(
    val title: String,
    val listOfTripleTitleNameContent: String,
    val maintenanceDomain: String?
) : IRoute
