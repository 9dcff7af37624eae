/*
 * Binds a view model to a fragment and reports its errors. Each error message is parsed as a
 * UDSErrorResponse JSON and passed to the API error helper. A message that fails to parse shows
 * the localized runtime exception dialog.
 */
@file:JvmName("HKDLBaseViewModelKt")

package com.evtetec.hkdlcore.viewmodels

import androidx.lifecycle.Observer
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.models.bases.UDSErrorResponse
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.google.gson.Gson

fun HKDLBaseViewModel<*, *, *>.init(fragment: HKDLBaseFragment<*>): HKDLBaseViewModel<*, *, *> =
    this.apply {
        this.fragment = fragment
        this.error.observe(fragment, Observer {
            try {
                val errorObject = Gson().fromJson(it.localizedMessage, UDSErrorResponse::class.java)
                // Skips only the case where httpCode is 401 and errorCode is
                // DOWNSTREAM_AUTHENTICATION_FAILED together, so every other pair is handled.
                if (errorObject.httpCode != 401 || errorObject.errorCode != "DOWNSTREAM_AUTHENTICATION_FAILED") {
                    HKDLCoreApiErrorHelper.handleApiError(
                        fragment.activity ?: return@Observer, errorObject
                    )
                }

            } catch (ex: Exception) {
                HKDLCoreApiErrorHelper.showErrorDialog(
                    fragment.activity ?: return@Observer, fragment.activity?.localize("RUNTIME_EXCEPTION") ?: ""
                )
            }
        })
    }
