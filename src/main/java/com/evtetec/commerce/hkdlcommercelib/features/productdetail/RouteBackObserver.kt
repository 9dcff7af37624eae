/*
 * Pops the back stack each time the view model emits on routeBack, ignoring the emitted value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.navigation.fragment.findNavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Filename : RouteBackObserver.kt */
internal class RouteBackObserver(private val fragment: ProductDetailFragment) {

    suspend operator fun invoke(coScope: CoroutineScope) {
        with (fragment) {
            with (coScope) {
                // collectLatest cancels an unfinished handler when a newer emission arrives.
                // invoke returns only when the flow completes or its coroutine is cancelled.
                viewModel.routeBack.collectLatest {
                    with (findNavController()) {
                        // A NavHostController is popped through the instrumentation helper; any
                        // other controller uses its own popBackStack.
                        if (this is NavHostController) {
                            NavigationController.popBackStack(this)
                        } else {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }
}
