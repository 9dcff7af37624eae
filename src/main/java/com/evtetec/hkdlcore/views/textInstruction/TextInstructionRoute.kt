/*
 * Immutable route value holding a title, content URL and optional maintenance domain.
 */
package com.evtetec.hkdlcore.views.textInstruction

import com.evtetec.hkdlcore.views.bases.route.IRoute

data class TextInstructionRoute(val title: String, val contentUrl: String, val maintenanceDomain: String?) :
    IRoute
