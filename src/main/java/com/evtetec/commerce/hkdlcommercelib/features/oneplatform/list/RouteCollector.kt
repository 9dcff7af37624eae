/*
 * Routes each emitted IRoute through the fragment's router with the fragment's NavController;
 * findNavController throws if the fragment is not inside a navigation host.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.navigation.fragment.findNavController

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

import kotlinx.coroutines.flow.FlowCollector

class RouteCollector(private val fragment: OnePlatformListFragment) : FlowCollector<IRoute> {
    override suspend fun emit(value: IRoute) {
        fragment.router.route(fragment.findNavController(), value)
    }
}
