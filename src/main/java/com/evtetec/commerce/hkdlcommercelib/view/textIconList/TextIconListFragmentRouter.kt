/*
 * Turns route objects into navigation from the text-icon list screen. A TextInstructionRoute
 * becomes the action to the text instruction screen, carrying its title and contentUrl, and any
 * other route leaves the NavController untouched.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRouter

internal class TextIconListFragmentRouter : IRouter {
    override fun route(
        navController: NavController,
        route: IRoute,
    ): Boolean {
        when (route) {
            is TextInstructionRoute -> {
                navController.navigate(TextIconListFragmentDirections.actionTextIconListFragmentToTextInstructionFragment(route.title, route.contentUrl))
            }
        }
        return false
    }
}
