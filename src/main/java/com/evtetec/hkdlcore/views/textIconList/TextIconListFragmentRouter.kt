/*
 * Translates a TextInstructionRoute into the generated navigation action toward the text
 * instruction fragment, passing its title, content URL and maintenance domain; any other route is
 * ignored.
 */
package com.evtetec.hkdlcore.views.textIconList

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.evtetec.hkdlcore.views.bases.route.IRoute
import com.evtetec.hkdlcore.views.bases.route.IRouter
import com.evtetec.hkdlcore.views.textInstruction.TextInstructionRoute

class TextIconListFragmentRouter : IRouter {

    override fun route(navController: NavController, route: IRoute): Boolean {
        if (route is TextInstructionRoute) {
            val directions: NavDirections =
                TextIconListFragmentDirections.actionTextIconListFragmentToTextInstructionFragment(route.title, route.contentUrl, route.maintenanceDomain)
            navController.navigate(directions)
        }
        // False is returned whether or not navigation happened.
        return false
    }
}
