/*
 * Shows a screen whose toolbar title and body text both come from the navigation arguments, under
 * a back-style navbar. After binding, it sets automation IDs as content descriptions on the
 * toolbar root, back icon, title and body view, and marks those views important for accessibility
 * so the descriptions reach accessibility services and UI test tools.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.view.LayoutInflater
import android.view.View
import androidx.navigation.navArgs
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTermsAndConditionsFragmentBinding
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType

class TextInstructionFragment : HKDLBaseFragment<CommerceTermsAndConditionsFragmentBinding>() {

    /**
     * Read lazily from the fragment's arguments through fromBundle, so a missing or null title or
     * content throws on first access in onViewCreated.
     */
    private val args: TextInstructionFragmentArgs by navArgs()

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
    ): CommerceTermsAndConditionsFragmentBinding {
        return CommerceTermsAndConditionsFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Runs with the binding as receiver, so toolBar refers to the toolbar of the inflated layout.
     */
    override fun CommerceTermsAndConditionsFragmentBinding.onViewCreated() {
        // Navbar
        toolBar.setNavbarType(NavbarType.Back(args.title))
        toolBar.binding.root.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolBar.binding.root.contentDescription =
            AutomationID.GENERAL_CON_HEADER.value
        toolBar.binding.toolbarIconLeft.contentDescription =
            AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
        toolBar.binding.toolbarTitle.apply {

            contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // Instruction Content
        binding.content.apply {

            text = args.content
            contentDescription = AutomationID.GENERAL_CON_TNC_LBL_TNC.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    override val analyticsPageName: String
        get() = ""
}
