package app.errorhandling

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute as Route

/**
 * A route to handle specific errors (generic errors, session expiration, etc)
 *
 * @param error The error.
 * @param activity The activity - required for [GenericError]
 * @param fragment  The fragment - required for [SessionExpiredError]
 * @param isCustomErrorRoute Boolean flag for determining if there is a custom error route that replaces behavior in [ErrorRouteHandler]
 */
data class ErrorRoute(
    val error: CustomError,
    val activity: Activity?,
    val fragment: Fragment?,
    val isCustomErrorRoute: Boolean = false
) : Route
