/*
 * Turns ErrorRoute values into UI actions. A generic error shows a dialog with its message, and an
 * expired session starts sign-in for a result from the originating fragment. The Boolean result
 * reports whether the route was consumed. Routes that are not an ErrorRoute, are flagged custom,
 * or lack the needed activity or fragment return false, so other handling can take them.
 */
package app.errorhandling

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute as Route

open class ErrorRouteHandler {

    open fun handleRoute(
        navController: NavController,
        route: Route
    ): Boolean {
        return when (route) {
            is ErrorRoute -> {
                // Custom routes are left unhandled here.
                if (route.isCustomErrorRoute) {
                    false
                } else {
                    handleError(route)
                }
            }
            else -> false
        }
    }

    private fun handleError(route: ErrorRoute): Boolean {
        val error = route.error
        return when {
            error is GenericError -> {
                // A null activity, or one that is not a FragmentActivity, leaves the error
                // unhandled.
                val activity = route.activity as? FragmentActivity ?: return false
                showGenericErrorDialog(activity, error)
                // Returns true even when the message is null or blank and no dialog appears.
                true
            }

            error is SessionExpiredError -> {
                val fragment = route.fragment as? HKDLBaseFragment<*> ?: return false
                fragment.requireContext().handleSessionExpired(fragment)
                true
            }

            else -> false
        }
    }

    private fun showGenericErrorDialog(activity: FragmentActivity, error: GenericError) {
        error.errorMessage?.let { errorMessage ->
            if (errorMessage.isNotBlank()) {
                HKDLCoreApiErrorHelper.showErrorDialog(activity, errorMessage)
            }
        }
    }

    private fun Context.handleSessionExpired(fragment: HKDLBaseFragment<*>) {
        val intent: Intent = SignInActivity
            .createNavigationEntry(this, null)
            .target
            .apply {
                // Tags the sign-in request with a login channel and the fulfillment maintenance
                // domain.
                putExtra("KEY_LOGIN_CHANNEL", "hybrid-DPA-APP")
                putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.FULFILLMENT)
            }
        // Request code for the sign-in result
        fragment.launchForResult(intent, 100001)
    }

    companion object
}
