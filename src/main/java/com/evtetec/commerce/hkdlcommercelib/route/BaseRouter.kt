/*
 * Handles generic error navigation: an ErrorRoute not flagged as custom is handled here, sending
 * an expired session to the sign-in screen and showing a generic error's message in a dialog. The
 * result is true only when the route was handled, and false leaves it to another IRouter; routes
 * of other types and errors of other types always give false.
 */
package com.evtetec.commerce.hkdlcommercelib.route

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRouter
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlprofile.login.views.SignInActivity

open class BaseRouter: IRouter {

    companion object {
        /**
         * Request code passed with the sign-in launch, so the fragment's result handling can
         * recognise the sign-in screen returning.
         */
        const val REQUEST_SIGN_IN = 100001
    }
    override fun route(navController: NavController, route: IRoute) = when (route) {
        is ErrorRoute -> if (!route.isCustomErrorRoute) { handleErrorRoute(route) } else false
        else -> false
    }

    private fun handleErrorRoute(route: ErrorRoute): Boolean {
        when (val error = route.error) {
            is SessionExpiredError -> {
                // Sign-in can only be launched from an HKDLBaseFragment; for any other fragment,
                // or none, the route counts as unhandled.
                val fragment = route.fragment as? HKDLBaseFragment<*> ?: return false
                val target = SignInActivity.createNavigationEntry(fragment.requireContext(), null).target
                // The extras tell the sign-in screen which login channel and which maintenance
                // domain apply.
                target.putExtra("KEY_LOGIN_CHANNEL", "hybrid-DPA-APP")
                target.putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.COMMERCE)
                fragment.launchForResult(target, REQUEST_SIGN_IN)
                return true
            }
            is GenericError -> {
                val activity = route.activity as? FragmentActivity ?: return false
                // A null or blank message shows no dialog, yet the error still counts as handled.
                if (!error.errorMessage.isNullOrBlank()) {
                    HKDLCoreApiErrorHelper.showErrorDialog(activity, error.errorMessage!!)
                }
                return true
            }
        }
        return false
    }
}
