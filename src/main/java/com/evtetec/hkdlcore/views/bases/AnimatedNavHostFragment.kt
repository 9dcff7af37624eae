/*
 * Hosts navigation whose fragment destinations use FragmentNavigatorWithDefaultAnimations,
 * registered with this host's child fragment manager and container id after the default setup.
 */
package com.evtetec.hkdlcore.views.bases

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class AnimatedNavHostFragment : NavHostFragment() {
    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.navigatorProvider.addNavigator(
            FragmentNavigatorWithDefaultAnimations(
                requireContext(),
                childFragmentManager,
                id
            )
        )
    }
}
