/*
 * Routes each non-null login-only error through the router as an ErrorRoute built from the error,
 * the activity and the fragment. It then calls consumeError on the view model once route returns.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun CheckoutFragment.collectLoginOnlyError() {
    viewModel.errorForLoginOnly.filterNotNull().collectLatest { error ->
        router.route(
            findNavController(),
            ErrorRoute(
                error,
                requireActivity(),
                this
            )
        )
        viewModel.consumeError()
    }
}
