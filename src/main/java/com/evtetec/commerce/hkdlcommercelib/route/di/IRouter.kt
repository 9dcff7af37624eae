/*
 * Contract for routers; a true result means the route was handled.
 */
package com.evtetec.commerce.hkdlcommercelib.route.di

import androidx.navigation.NavController

interface IRouter {
    fun route(
        navController: NavController,
        route: IRoute,
    ): Boolean
}
