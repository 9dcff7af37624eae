/*
 * Wraps the standard fragment navigator so that each navigate call passes its NavOptions through
 * withDefaultAnimations before delegating. Null options become a new set that holds only the fade
 * animations.
 */
package com.evtetec.hkdlcore.views.bases

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator of AnimatedNavHostFragment: a navigation whose options name no animation
 * gets a fade in and out, keeping its other options; one that names any animation is left as is.
 */
@Navigator.Name("fragment")
class FragmentNavigatorWithDefaultAnimations(
    context: Context,
    manager: FragmentManager,
    containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        super.navigate(entries, withDefaultAnimations(navOptions), navigatorExtras)
    }

    private fun withDefaultAnimations(options: NavOptions?): NavOptions {
        // -1 means an animation is unset. If any one of the four is set, all the options pass
        // through unchanged; for example, setting only enterAnim leaves the other three
        // transitions unanimated.
        if (options != null && listOf(options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim).any { it != -1 }) {
            return options
        }
        val builder = NavOptions.Builder()
        // Carries over single-top, restore-state and the pop-up-to target, with its inclusive and
        // save-state flags, from the original options.
        options?.let {
            builder.setLaunchSingleTop(it.shouldLaunchSingleTop())
                .setRestoreState(it.shouldRestoreState())
                .setPopUpTo(it.popUpToId, it.isPopUpToInclusive(), it.shouldPopUpToSaveState())
        }
        // The same platform fades serve both forward and pop transitions.
        return builder
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .build()
    }
}
