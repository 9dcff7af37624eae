/*
 * Route, usable wherever an IRoute is expected, that carries a CustomError with an optional
 * Activity or Fragment; either may be null, and isCustomErrorRoute is false unless set.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.error

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.hkdlcore.data.datasource.entity.CustomError

data class ErrorRoute(
    val error: CustomError,
    val activity: Activity?,
    val fragment: Fragment?,
    val isCustomErrorRoute: Boolean = false
) : IRoute
