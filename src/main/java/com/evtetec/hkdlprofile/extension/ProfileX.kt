/*
 * Context helpers that read the saved portal token and reach the profile API service through the
 * application's UI component.
 */
package com.evtetec.hkdlprofile.extension

import android.content.Context

import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

fun Context.getLoginToken():String{
    var token = if(!HKDLProfileUtils.getPortalToken(this).isNullOrEmpty()) HKDLProfileUtils.getPortalToken(this) else ""

    // Drop a single trailing semicolon from the stored token
    if (token.isNotBlank() && token.substring(startIndex = token.length - 1) == ";") {
        // Only one semicolon is removed: "abc;" becomes "abc", while "abc;;" becomes "abc;".
        token =  token.substring(startIndex = 0, endIndex = token.length - 1)
    }
    return token
}

/**
 * The application context must implement HKDLProfileUIComponentProvider, or this cast throws.
 */
fun Context.profileService(): ProfileApiService =
   (applicationContext as HKDLProfileUIComponentProvider).getHKDLProfileUiComponent().hkdlProfileAPIService()
