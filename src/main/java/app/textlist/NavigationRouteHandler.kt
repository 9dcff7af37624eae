/*
 * Turns a TextInstructionRoute2 into a navigate call on the given NavController.
 */
package app.textlist

import androidx.navigation.NavController
import app.injection.Route
import app.di.providers.TextInstructionRoute2

class NavigationRouteHandler {

  fun handleRoute(navController: NavController, route: Route): Boolean {

    // Only TextInstructionRoute2 causes navigation, and every other route is ignored.
    when (route) {
      is TextInstructionRoute2 -> {
        val action = ActionDirections.actionToTextInstruction(route.title, route.contentUrl)
        navController.navigate(action)
      }
    }

    return false
  }
}
