/*
 * Bundles a CustomError with an optional Activity and Fragment so it can be passed around as an
 * IRoute.
 */
package com.evtetec.hkdlcore.views.bases.route

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evtetec.hkdlcore.data.datasource.entity.CustomError

/**
 * isCustomErrorRoute defaults to false when omitted.
 */
data class ErrorRoute(val error: CustomError,
                      val activity: Activity?,
                      val fragment: Fragment?,
                      val isCustomErrorRoute:Boolean = false) : IRoute
