/*
 * Resolves the portal login token: the view-model version delegates to the context one, which
 * reads the token only when logged in and otherwise returns an empty string.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.app.Application
import android.content.Context
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

internal fun HKDLBaseViewModel<*, *, *>.getLoginToken(): String {
    return getApplication<Application>().applicationContext.getLoginToken()
}

fun Context.getLoginToken(): String {
    var loginToken = ""
    when (HKDLProfileUtils.isLoggedIn(this)) {
        true -> loginToken = HKDLProfileUtils.getPortalToken(this)
        false -> loginToken = ""
        null -> loginToken = ""
    }
    if (loginToken.isNotEmpty()) {
        // One trailing semicolon is dropped, so "abc;" becomes "abc"; the empty check guards the
        // substring.
        if (loginToken.substring(loginToken.length - 1) == ";") {
            loginToken = loginToken.substring(0, loginToken.length - 1)
        }
    }
    return loginToken
}
