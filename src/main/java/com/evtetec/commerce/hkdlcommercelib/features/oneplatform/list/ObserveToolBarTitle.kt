/*
 * Suspends while collecting toolbar titles from the view model. Each title is shown in a
 * back-style navbar. Each emission also sets accessibility descriptions on the root, back icon and
 * title views.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.hkdlcore.views.components.NavbarType
import kotlinx.coroutines.flow.collect

suspend fun OnePlatformListFragment.observeToolBarTitle() {
    viewModel.toolBarTitle.collect {
        with(binding.toolBar) {
            setNavbarType(NavbarType.Back(it))
            // Marks the root as important for accessibility and labels it with the header ID.
            binding.root.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = AutomationID.GENERAL_CON_HEADER.value
            }
            // The back icon and the title label each get their own automation ID.
            binding.toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
            binding.toolbarTitle.apply {
                binding.toolbarTitle.contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }
}
