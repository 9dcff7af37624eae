/*
 * Contract to act on an IRoute through a NavController, returning a Boolean.
 */
package com.evtetec.hkdlcore.views.bases.route

import androidx.navigation.NavController

interface IRouter {
    fun route(navController: NavController, route: IRoute) : Boolean
}
