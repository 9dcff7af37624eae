/*
 * Hosts the custom headers screens and turns view model navigation events into fragment
 * navigation. The view model comes from the given factory, scoped to this activity. onCreate
 * subscribes to its navigation events with the activity as owner, and each event then opens either
 * the detail fragment or the list fragment.
 */
package com.evtetec.wdpro.park.activities

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.park.activities.CustomHeadersNavigation.CustomHeadersEvent
import com.evtetec.wdpro.park.activities.CustomHeadersNavigation.CustomHeadersEvent.Primary
import com.evtetec.wdpro.park.activities.CustomHeadersNavigation.CustomHeadersEvent.Secondary
import com.evtetec.wdpro.park.fragments.CustomHeadersDetailFragment
import com.evtetec.wdpro.park.fragments.CustomHeadersListFragment
import viewmodel.BaseViewModelActivity
import viewmodel.CustomHeadersViewModel

class CustomHeadersActivity: BaseViewModelActivity<CustomHeadersViewModel>() {

    override fun createViewModel(factory: ViewModelProvider.Factory) =
            ViewModelProviders.of(this, factory).get(CustomHeadersViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigationEvents().observe(this, Observer { event -> handleNavigation(event) })
    }

    private fun handleNavigation(event: CustomHeadersEvent) {
        when (event) {
            // Primary goes through the navigator's builder before navigating, while Secondary uses
            // the direct route with no build step.
            Primary -> navigator.to(CustomHeadersDetailFragment.create()).build().navigate()
            Secondary -> navigator.toDirect(CustomHeadersListFragment.create()).navigate()
        }
    }

    companion object

}
