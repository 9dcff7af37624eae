/*
 * Shows the maps privacy setting as a toggle with a title, a label and an HTML description. Each
 * text comes from the activity-scoped view model's screen config and falls back to a string
 * resource when missing or empty. Toggling stores the choice, marks the permission as shown and
 * sends an analytics action. Link taps, the screen view and the view's destruction are tracked as
 * well, all under the same link category and page detail name.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.ClickableUrlSpan
import app.media.HtmlTextHelper
import app.map.MapPrivacyViewModel
import annotations.ExportedApi
import app.viewmodel2.BaseViewModelFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.di4.StringResources
import app.databinding.FragmentMapsPermissionBinding

class MapsPermissionFragment : BaseViewModelFragment<MapPrivacyViewModel>() {
    override fun getAnalyticsPageName() = "ignore"

    private var binding: FragmentMapsPermissionBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = FragmentMapsPermissionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is removed before the saved state is applied, so setting isChecked does not
        // store, mark or track a change.
        binding?.googleMapPermissionToggle?.setOnCheckedChangeListener(null)
        binding?.googleMapPermissionToggle?.isChecked = viewModel.isMapFeatureEnabled()
        binding?.googleMapPermissionToggle?.setOnCheckedChangeListener { _, isEnable ->
            viewModel.setMapPrivacyEnabled(isEnable)
            viewModel.markPermissionShown(requireContext())
            trackToggleChange(isEnable)
        }

        // When screen is null, all three texts use their string resources.
        val screen = viewModel.mapsToggleScreen
        val navTitle =
                screen?.navigationTitle?.takeIf { it.isNotEmpty() }
                        ?: getString(StringResources.privacy_legacy_permission_header)
        binding?.toolbar?.headerViewTitle?.setText(navTitle)
        binding?.toolbar?.headerViewTitle?.contentDescription = navTitle

        val toggleLabel =
                screen?.toggleTitle?.takeIf { it.isNotEmpty() }
                        ?: getString(StringResources.privacy_legacy_permission_toggle_label)
        binding?.googleMapPermissionToggleLabel?.text = toggleLabel

        val descriptionHtml =
                screen?.descriptionText?.takeIf { it.isNotEmpty() }
                        ?: getString(StringResources.privacy_legacy_permission_description)
        // Links in the description report their URL as the action name when tapped.
        HtmlTextHelper.setHtmlText(binding?.txtGoogleMapPermissionDescription,
                         descriptionHtml,
                         object : ClickableUrlSpan.UrlClickListener {
                             override fun onUrlClick(url: String) {
                                 trackLinkClick(url)
                             }
                         })

        trackScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null link name is tracked as "Dismiss", so each destruction of the view records a
        // dismiss action.
        trackLinkClick(null)
        binding = null
    }

    private fun trackLinkClick(linkName: String?) {
        val details = hashMapOf("link.category" to "MapPermissions",
                                "page.detailname" to "Maps Permission Settings")
        analyticsHelper.trackAction(nameOrDismiss(linkName), details)
    }

    private fun trackToggleChange(isEnable: Boolean) {
        val details = hashMapOf("link.category" to "MapPermissions",
                                "page.detailname" to "Maps Permission Settings",
                                "permission.state" to permissionStateValue(isEnable))
        // For example, turning the toggle off sends "Disable Maps Toggle" with permission.state
        // "MapsSharingPermission_OFF".
        analyticsHelper.trackAction(toggleEventName(isEnable), details)
    }

    private fun trackScreenView() {
        val details = hashMapOf("link.category" to "MapPermissions",
                                "page.detailname" to "Maps Permission Settings")
        // Sent once per view creation, from onViewCreated.
        analyticsHelper.trackState("content/permissions/maps/settings",
                                      MapsPermissionFragment::class.java.simpleName,
                                      details)
    }

    companion object {
        private fun nameOrDismiss(linkName: String?): String = linkName ?: "Dismiss"

        /**
         * For true this yields "Enable Maps Toggle", and for false "Disable Maps Toggle".
         */
        private fun toggleEventName(isEnable: Boolean): String =
                "${if (isEnable) "Enable" else "Disable"} Maps Toggle"

        private fun permissionStateValue(isEnable: Boolean): String =
                "MapsSharingPermission_${if (isEnable) "ON" else "OFF"}"

        @ExportedApi
        fun createFragment(): MapsPermissionFragment {
            return MapsPermissionFragment()
        }
    }

    /**
     * Activity scope shares this view model with other fragments of the same activity.
     */
    public override fun createViewModel(factory: ViewModelProvider.Factory): MapPrivacyViewModel {
        return ViewModelProviders.of(requireActivity(), factory).get(MapPrivacyViewModel::class.java)
    }
}
