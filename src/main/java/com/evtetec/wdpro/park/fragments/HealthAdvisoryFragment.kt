/*
 * Shows a health advisory screen: once the view exists, it fetches screen data from the
 * repository, sets the toolbar title, renders HTML in a WebView and sets up the call-to-action
 * buttons. Links tapped inside the HTML are handed to an ACTION_VIEW intent and reported to
 * analytics. Each button click runs three steps in order: it records a health state on the
 * injected helper, sends an analytics action built from the helper's analytics context, then
 * navigates to the button's deep link. If the repository returns no data, the inflated layout is
 * left as it is.
 */
package com.evtetec.wdpro.park.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.facility.repository.HealthCheckRepository
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper
import app.analytics.HealthState
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.views.HyperionButton
import javax.inject.Inject

/**
 * Both injected fields are lateinit, so injection must finish before onViewCreated runs, or the
 * first access throws.
 */
class HealthAdvisoryFragment : BaseFragment() {
    @Inject
    lateinit var healthCheckStateHelper: HealthCheckStateHelper

    @Inject
    lateinit var healthRepository: HealthCheckRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_health_advisory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null result skips the whole block, so the title, content, buttons and listeners all
        // stay at their layout defaults.
        healthRepository.getDataForHealthAdvisoryScreen()?.let { healthAdvisoryScreenData ->
            // Update the toolbar title, confirm and unconfirm CTAs, and HTML content
            healthAdvisoryScreenData.headerTitle?.let { headerTitle ->
                (activity as? FoundationStackActivity)?.stackComponent?.setToolbarTitle(headerTitle)
            }
            val confirmCTA = healthAdvisoryScreenData.confirmCTA
            val unConfirmCTA = healthAdvisoryScreenData.unConfirmCTA
            // The base URL and history URL are both null, so the HTML is loaded as inline content
            // with UTF-8 encoding.
            requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(
                null,
                healthAdvisoryScreenData.htmlContent,
                "text/html",
                "UTF-8",
                null)
            // Returning true stops the WebView from loading the URL itself, so every link leaves
            // the app through the intent. The analytics map always has link.category;
            // page.detailname is added only when the url is non-null.
            requireView().findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    val analyticsParams = mutableMapOf<String, String>()
                    analyticsParams["link.category"] = "HealthAdvisory"
                    url?.let { analyticsParams["page.detailname"] = it }
                    analyticsHelper.trackAction("WebLink", analyticsParams)
                    return true
                }
            }
            val healthState = healthCheckStateHelper.healthState
            // Hide the buttons if the user has already responded
            if (healthAdvisoryScreenData.hideActionsIfReviewed) {
                // With hideActionsIfReviewed set, any state other than UNKNOWN (user confirmed or
                // denied) hides all three buttons. The early return then skips CTA setup, so no
                // click listeners are attached.
                if (healthState != HealthState.UNKNOWN) {
                    requireView().findViewById<HyperionButton>(R.id.negative_button).visibility = View.GONE
                    requireView().findViewById<HyperionButton>(R.id.positive_button).visibility = View.GONE
                    requireView().findViewById<HyperionButton>(R.id.acknowledge_button).visibility = View.GONE
                    return
                }
            }
            // The negative button records USER_DENIED with unconfirmedId, and the positive button
            // records USER_CONFIRMED with confirmedId.
            if (confirmCTA != null && unConfirmCTA != null) {
                // If both confirm and unconfirm CTAs exist then they will be displayed
                requireView().findViewById<HyperionButton>(R.id.acknowledge_button).visibility = View.GONE
                requireView().findViewById<HyperionButton>(R.id.negative_button).visibility = View.VISIBLE
                requireView().findViewById<HyperionButton>(R.id.positive_button).visibility = View.VISIBLE
                requireView().findViewById<HyperionButton>(R.id.negative_button).text = unConfirmCTA.text
                requireView().findViewById<HyperionButton>(R.id.negative_button).setOnClickListener {
                    healthCheckStateHelper.setHealthState(HealthState.USER_DENIED, healthAdvisoryScreenData.unconfirmedId)
                    trackAnalyticsAction(unConfirmCTA.analyticsAction, healthAdvisoryScreenData.unconfirmedId)
                    navigateToDeeplink(unConfirmCTA.deeplink)
                }
                requireView().findViewById<HyperionButton>(R.id.positive_button).text = confirmCTA.text
                requireView().findViewById<HyperionButton>(R.id.positive_button).setOnClickListener {
                    healthCheckStateHelper.setHealthState(HealthState.USER_CONFIRMED, healthAdvisoryScreenData.confirmedId)
                    trackAnalyticsAction(confirmCTA.analyticsAction, healthAdvisoryScreenData.confirmedId)
                    navigateToDeeplink(confirmCTA.deeplink)
                }
            } else {
                // If only one CTA exists then display a single acknowledge button for it
                requireView().findViewById<HyperionButton>(R.id.negative_button).visibility = View.GONE
                // If both CTAs are null, the let block is skipped, so the acknowledge button keeps
                // its layout visibility and has no listener.
                requireView().findViewById<HyperionButton>(R.id.positive_button).visibility = View.GONE
                (confirmCTA ?: unConfirmCTA)?.let { ctaToDisplay ->
                    requireView().findViewById<HyperionButton>(R.id.acknowledge_button).visibility = View.VISIBLE
                    requireView().findViewById<HyperionButton>(R.id.acknowledge_button).text = ctaToDisplay.text
                    // This single button always records USER_CONFIRMED with confirmedId, even when
                    // the only CTA present is unConfirmCTA.
                    requireView().findViewById<HyperionButton>(R.id.acknowledge_button).setOnClickListener {
                        healthCheckStateHelper.setHealthState(HealthState.USER_CONFIRMED, healthAdvisoryScreenData.confirmedId)
                        trackAnalyticsAction(ctaToDisplay.analyticsAction, healthAdvisoryScreenData.confirmedId)
                        navigateToDeeplink(ctaToDisplay.deeplink)
                    }
                }
            }
        }
    }

    /**
     * DeepLinkUtils prefixes the url with the app's deep link schema before childNavigator
     * navigates to it. context!! throws if the fragment is no longer attached when the click runs.
     */
    internal fun navigateToDeeplink(url: String) {
        childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context!!, url)).navigate()
    }

    /**
     * The fragment is the LifecycleOwner, so trackAction fires whenever the LiveData emits while
     * the fragment is active. Each click adds a further observer.
     */
    internal fun trackAnalyticsAction(action: String, buttonId: String) {
        healthCheckStateHelper.getHealthAnalyticsContext("HealthAdvisory", buttonId).observe(
            this,
            Observer { data -> analyticsHelper.trackAction(action, data) })
    }

    /**
     * This is the page name the analytics layer reports for this screen.
     */
    override fun getAnalyticsPageName(): String {
        return "content/healthadvisoryscreen"
    }

    companion object {
    }
}
