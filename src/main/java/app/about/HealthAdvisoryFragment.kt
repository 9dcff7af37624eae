/*
 * Shows a health advisory screen: onViewCreated reads the advisory model from healthRepository,
 * puts its header title on the hosting ScreenTypeActivity, and loads its HTML into a WebView whose
 * link taps open in an external activity and are tracked. It then picks one of three button
 * layouts: all actions hidden when the advisory allows that and a response is already recorded,
 * confirm and deny buttons when both CTAs exist, or a single acknowledge button otherwise. Each
 * button records a HealthState with an id through healthCheckStateHelper, then tracks analytics
 * from params it loads for that id, then either follows the CTA deep link or finishes the
 * activity. The binding lives only between onCreateView and onDestroyView.
 */
package app.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.HealthCheckManager
import app.analytics.HealthState
import app.databinding.HealthAdvisoryBinding
import app.di4.Layouts
import app.facility.data.HealthSource
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.model.HealthAdvisoryModel
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.views.DebouncedClickListener
import javax.inject.Inject

/**
 * Fragment showing the health advisory content together with its confirm / deny actions.
 */
class HealthAdvisoryFragment : BaseFragment() {

    companion object {

        /**
         * Returns an instance of HealthAdvisoryFragment.
         * @return HealthAdvisoryFragment
         */
        @Synchronized
        fun newInstance(): HealthAdvisoryFragment = HealthAdvisoryFragment()
    }

    /**
     * Supplies the advisory model; as a lateinit it must be injected before onViewCreated reads
     * it, or that access throws.
     */
    @Inject
    lateinit var healthRepository: HealthSource

    /**
     * Holds the user's recorded response as healthState and loads analytics params for a button
     * id.
     */
    @Inject
    lateinit var healthCheckStateHelper: HealthCheckManager

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so code
     * running outside that window changes no views.
     */
    private var binding: HealthAdvisoryBinding? = null

    ///////////
    /// API
    ///////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HealthAdvisoryBinding.inflate(inflater, container, false)
        // If the binding root is somehow null, the layout is inflated directly so a view is still
        // returned.
        return binding?.root ?: inflater.inflate(Layouts.fragment_health_advisory, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null advisory leaves the WebView empty and every button at its layout default.
        healthRepository.getHealthAdvisory()?.let { healthAdvisory ->

            healthAdvisory.headerTitle?.let { headerTitle ->
                (activity as? ScreenTypeActivity)
                    ?.stackComponent
                    ?.setHeaderTitle(headerTitle)
            }

            val confirmCta = healthAdvisory.confirmCTA
            val denyCta = healthAdvisory.unConfirmCTA

            // A null htmlContent becomes an empty string, so the WebView shows a blank page rather
            // than failing.
            binding?.webView?.loadDataWithBaseURL(null, healthAdvisory.htmlContent.orEmpty(), "text/html", "UTF-8", null)
            binding?.webView?.webViewClient = object : WebViewClient() {

                // Returning true stops the WebView from navigating itself, so every link in the
                // page leaves the screen through an ACTION_VIEW intent.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    // Insertion order is kept; the page detail name is added only when the url is
                    // non-null.
                    val analyticsMap: MutableMap<String, String> = LinkedHashMap()
                    analyticsMap["link.category"] = "HealthAdvisory"
                    url?.let { analyticsMap["page.detailname"] = url }
                    analyticsHelper.trackAction("WebLink", analyticsMap)
                    return true
                }
            }

            binding?.let { binding ->
                val healthStatus = healthCheckStateHelper.healthState

                // If the actions should only be shown while the user has not responded,
                // and they have responded, hide the action buttons.
                if (healthAdvisory.hideActionsIfReviewed == true && healthAdvisory.hideActionsIfReviewed == true &&
                    healthStatus != HealthState.UNKNOWN
                ) {

                    // Example: hideActionsIfReviewed is true and healthState is USER_DENIED, so
                    // all three buttons are hidden; with a false or null flag, or state UNKNOWN,
                    // the buttons are set up below.
                    binding.negativeButton.visibility = View.GONE
                    binding.positiveButton.visibility = View.GONE
                    binding.acknowledgeButton.visibility = View.GONE
                    // let is inline, so this return leaves onViewCreated itself and no click
                    // listeners are attached.
                    return
                }

                val positiveCta = confirmCta
                val negativeCta = denyCta

                // Two-button mode needs both CTAs; for example, confirm present and deny null
                // falls to the acknowledge branch showing the confirm text.
                if (positiveCta != null && negativeCta != null) {
                    binding.acknowledgeButton.visibility = View.GONE

                    binding.negativeButton.visibility = View.VISIBLE
                    binding.positiveButton.visibility = View.VISIBLE

                    binding.negativeButton.text = negativeCta.text
                    binding.negativeButton.setOnClickListener { onDenyClicked(healthAdvisory, negativeCta, it) }
                    binding.positiveButton.text = positiveCta.text

                    binding.positiveButton.setOnClickListener { onConfirmClicked(healthAdvisory, positiveCta, it) }
                } else {
                    binding.negativeButton.visibility = View.GONE
                    binding.positiveButton.visibility = View.GONE

                    // The confirm CTA wins when both could apply; if both are null, the
                    // acknowledge button keeps its layout visibility and gets no listener.
                    val acknowledgementCta = (confirmCta ?: denyCta)
                    if (acknowledgementCta != null) {
                        binding.acknowledgeButton.visibility = View.VISIBLE
                        binding.acknowledgeButton.text = acknowledgementCta.text
                        binding.acknowledgeButton.setOnClickListener(object : DebouncedClickListener() {

                            override fun onDebouncedClick(v: View) {
                                // Acknowledging always records USER_CONFIRMED with confirmedId,
                                // even when the text comes from the deny CTA. It finishes the
                                // activity instead of following a deep link.
                                // The activity finishes once the params arrive and the event is tracked.
                                healthCheckStateHelper.setHealthState(HealthState.USER_CONFIRMED, healthAdvisory.confirmedId)
                                healthCheckStateHelper
                                    .loadAnalyticsParams("HealthAdvisory", healthAdvisory.confirmedId)
                                    .observe(viewLifecycleOwner) { params ->
                                        analyticsHelper.trackAction(acknowledgementCta.analyticsAction, params)
                                        // The observer is bound to viewLifecycleOwner, so if the
                                        // view goes away before the params arrive, neither the
                                        // tracking nor the finish happens.
                                        activity?.finish()
                                    }
                            }
                        })
                    }
                }
            }
        }
    }

    ///////////
    /// Action Handling
    ///////////

    private fun onDenyClicked(healthAdvisory: HealthAdvisoryModel, denyCta: CTA, view: View) {
        // The deny path records USER_DENIED and tracks with unconfirmedId; without a deep link the
        // screen stays open.
        healthCheckStateHelper.setHealthState(HealthState.USER_DENIED, healthAdvisory.unconfirmedId)
        trackAction(denyCta.analyticsAction, healthAdvisory.unconfirmedId)
        denyCta.deeplink?.let { openDeeplink(it) }
    }

    private fun onConfirmClicked(healthAdvisory: HealthAdvisoryModel, confirmCta: CTA, view: View) {
        // Mirrors the deny path with USER_CONFIRMED and confirmedId.
        healthCheckStateHelper.setHealthState(HealthState.USER_CONFIRMED, healthAdvisory.confirmedId)
        trackAction(confirmCta.analyticsAction, healthAdvisory.confirmedId)
        confirmCta.deeplink?.let { openDeeplink(it) }
    }

    private fun openDeeplink(url: String) {
        // The string is resolved to a deep-link Uri using the context, and the back history is
        // cleared before navigating; requireContext throws if the fragment is detached.
        childNavigator.to(toDeepLinkUri(requireContext(), url))
            .clearHistory()
            .navigate()
    }

    ///////////
    /// Analytics
    ///////////

    override fun getAnalyticsPageName(): String = "content/healthadvisoryscreen"

    /**
     * The params load for the given button id, and the action is tracked once they arrive;
     * viewLifecycleOwner throws when no view exists, so this must be called while the view is
     * alive.
     */
    private fun trackAction(action: String?, buttonId: String?) {
        healthCheckStateHelper
            .loadAnalyticsParams("HealthAdvisory", buttonId)
            .observe(viewLifecycleOwner) { params ->
                analyticsHelper.trackAction(action, params)
            }
    }
}
