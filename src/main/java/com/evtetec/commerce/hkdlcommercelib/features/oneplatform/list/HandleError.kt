/*
 * Reacts to errors on the list screen. A SessionExpiredError is routed through VoucherInfoRouter,
 * with the nav controller, activity and fragment wrapped in an ErrorRoute.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoRouter
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError

internal fun OnePlatformListFragment.handleError(e: CustomError) {
    // Any other CustomError matches no branch and is ignored. requireActivity throws if the
    // fragment is not attached to an activity.
    when (e) {
        is SessionExpiredError -> VoucherInfoRouter().route(findNavController(), ErrorRoute(e, requireActivity(), this))
    }
}
