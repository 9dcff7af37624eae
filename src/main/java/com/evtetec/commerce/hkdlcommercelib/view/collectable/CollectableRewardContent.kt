/*
 * Builds the composable body for the collectable reward screen. invoke wraps an inner lambda,
 * keyed 918379928 through c_2.b, and hands it to a1_2.a. When the inner lambda runs, it resolves a
 * CollectableRewardViewModel for the nearest ViewModelStoreOwner, passes the fragment's
 * collectableId and createdDatetime into it, and renders CollectableRewardScreen from the view
 * model's reward state. Closing the screen pops the back stack of the supplied NavController. Both
 * levels guard their body with the same changed-bitmask check and call c.O() instead of their body
 * when that check fails.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import c5.a_2
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.viewmodel.CollectableRewardViewModel
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import h1.a1_2
import l1.m_2
import l1.o3_2
import l1.p_2
import t1.c_2

/**
 * The fragment is held only so its args can be read, and the controller only for the close action;
 * instances are invoked as a two-argument function taking m_2 and the changed flags.
 */
class CollectableRewardContent(
    private val fragment: CollectableRewardFragment,
    private val navController: NavController
) : Function2<m_2, Int, Unit> {
    override fun invoke(c: m_2, changed: Int) {
        // Skip to the group end when nothing changed and the composer allows skipping
        if (changed and 0xb != 2 || !c.k()) {
            // Each p_2.S call made under p_2.J() is matched by a p_2.R call under the same check
            // at the end of the body.
            if (p_2.J()) {
                p_2.S(
                    962043844,
                    changed,
                    -1,
                    "com.evtetec.commerce.hkdlcommercelib.view.collectable.CollectableRewardFragment.onCreateView.<anonymous>.<anonymous> (CollectableRewardFragment.kt:28)"
                )
            }
            // a1_2.a receives null for its first three arguments and the inner lambda as its
            // fourth; that inner lambda, not this one, does all the view model and screen work.
            a1_2.a(
                null,
                null,
                null,
                c_2.b(
                    c,
                    918379928,
                    true,
                    object : Function2<m_2, Int, Unit> {


                        override fun invoke(c: m_2, changed: Int) {
                            if (changed and 0xb != 2 || !c.k()) {
                                if (p_2.J()) {
                                    p_2.S(
                                        918379928,
                                        changed,
                                        -1,
                                        "com.evtetec.commerce.hkdlcommercelib.view.collectable.CollectableRewardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (CollectableRewardFragment.kt:29)"
                                    )
                                }
                                val factory: ViewModelProvider.Factory =
                                    CollectableRewardViewModel.factory
                                // c.B(1729797275) opens a bracket that c.V() closes once the view
                                // model is obtained, so the owner and view model lookup stays
                                // between the two calls.
                                c.B(1729797275)
                                val owner =
                                    a_2.a_5.a(c, 6)
                                // Throws IllegalStateException with this message when no owner is
                                // found, so the screen cannot render without a
                                // ViewModelStoreOwner.
                                checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
                                var extras: b5.a_2 =
                                    b5.a_2.a_3.b
                                // An owner that supplies its own default creation extras overrides
                                // the fallback b5.a_2.a_3.b assigned just above.
                                if (owner is HasDefaultViewModelProviderFactory) {
                                    extras = (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                                }
                                // The view model is obtained for this owner from
                                // CollectableRewardViewModel.factory and the chosen extras, then
                                // cast to its concrete type.
                                val rewardViewModel = c5.c_2.e(
                                    CollectableRewardViewModel::class,
                                    owner,
                                    null,
                                    factory,
                                    extras,
                                    c,
                                    4096,
                                    0
                                ) as CollectableRewardViewModel
                                c.V()

                                // This call sits in the body rather than in a one-time block, so
                                // setCollectable receives the same two fragment arguments every
                                // time this content runs again.
                                rewardViewModel.setCollectable(
                                    fragment.args.collectableId,
                                    fragment.args.createdDatetime
                                )

                                // rewardState is the value o3_2.b holds at this moment, cast to
                                // CollectableRewardState; the cast throws ClassCastException if
                                // the view model's state source yields another type.
                                CollectableRewardScreen(
                                    rewardState = o3_2.b(
                                        rewardViewModel.getCollectableRewardState(),
                                        null,
                                        c,
                                        8,
                                        1
                                    ).value as CollectableRewardState,
                                    onClose = {
                                        if (navController is NavHostController) {
                                            // A NavHostController is popped through the
                                            // instrumented NavigationController.popBackStack
                                            // wrapper; any other NavController uses its own X().
                                            NavigationController.popBackStack(navController as NavHostController)
                                        } else {
                                            navController.X()
                                        }
                                    },
                                    c,
                                    8
                                )

                                if (p_2.J()) {
                                    p_2.R()
                                }
                            } else {
                                // Reached when the check above fails; the view model lookup,
                                // setCollectable and screen rendering are all skipped on this
                                // pass.
                                c.O()
                            }
                        }
                    }), c, 3072, 7)
            if (p_2.J()) {
                p_2.R()
            }
        } else {
            c.O()
        }
    }
}
