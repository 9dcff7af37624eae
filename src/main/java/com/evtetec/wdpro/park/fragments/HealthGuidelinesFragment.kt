/*
 * Shows a health guidelines screen built from HealthCheckRepository data: the toolbar title, a
 * header text, an HTML body in a WebView and an optional status card. onViewCreated loads the
 * module once and stores it in guidelinesModule and cardView. onResume then reads that stored
 * state to show or hide the card and its separator, so it depends on onViewCreated having run
 * first. displayCard picks the image and copy for the current health status, attaches analytics to
 * each CTA, and binds the card through a view holder that is given this fragment as its action
 * handler. handleAction opens web URLs through an implicit intent, routes anything else as an
 * in-app deep link, and tracks the analytics that come with the tap.
 */
package com.evtetec.wdpro.park.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.HealthGuidelines
import com.evtetec.wdpro.facility.repository.HealthCheckRepository
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageOrientation
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.TemplateViewHolderShowcase
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject

/**
 * Implements ActionHandler so it can be passed to the card view holder in displayCard, and actions
 * from that card come back through handleAction.
 */
class HealthGuidelinesFragment : BaseFragment(), ActionHandler {

    @Inject
    lateinit var healthRepository: HealthCheckRepository

    @Inject
    lateinit var healthCheckStateHelper: HealthCheckStateHelper

    /**
     * Assigned in onViewCreated and read in onResume; because it is lateinit, reading it before
     * onViewCreated has run throws.
     */
    private lateinit var cardView: View

    /**
     * Stays null until onViewCreated loads it, or if the repository returns none. Every read goes
     * through safe calls, so a null module leaves the header empty and hides the card.
     */
    private var guidelinesModule: HealthGuidelines? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_know_before_you_go, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again each time the view is created, so a recreated view shows whatever the
        // repository returns at that moment.
        guidelinesModule = healthRepository.getDataForHealthGuidelinesScreen()
        val title: String? = guidelinesModule?.headerTitle
        // The title is set only when it exists and the host is a FoundationStackActivity;
        // otherwise the toolbar keeps its current title.
        if (title != null) {
            val activity = activity as? FoundationStackActivity
            activity?.stackComponent?.setToolbarTitle(title)
        }

        val headerTitle: TextView = requireView().findViewById(R.id.header_title) as TextView
        val headerText = guidelinesModule?.headerSection?.title
        headerTitle.text = headerText

        val webView: WebView = requireView().findViewById(R.id.web_view) as WebView
        webView.loadDataWithBaseURL(null, guidelinesModule?.htmlContent, "text/html", "UTF-8", null)

        cardView = view.findViewById(R.id.card_health_container)
    }

    override fun onResume() {
        super.onResume()
        val cardSection = guidelinesModule?.cardSection

        // Visibility is decided on every resume. Only the else branch sets cardView to GONE, while
        // the if branch leaves cardView's visibility unchanged and only shows the separator.
        if (cardSection != null) {
            val separatorView: View = requireView().findViewById(R.id.card_separator) as View
            separatorView.visibility = View.VISIBLE

            displayCard(cardView, cardSection)
        } else {
            cardView.visibility = View.GONE
            val separatorView: View = requireView().findViewById(R.id.card_separator) as View
            separatorView.visibility = View.GONE
        }
    }

    private fun displayCard(view: View, cardSection: DashboardCardModule) {

        val vh = TemplateViewHolderShowcase(view, this)

        // The same status key indexes both statusImages and statusCopies, so the image and the
        // copy shown belong to the same health state.
        val status = healthCheckStateHelper.getHealthImageId(true)

        val imageUrl = cardSection.statusImages?.get(status)

        // An image is attached only when statusImages has an entry for this status, and the info
        // icon and color come with it; otherwise the card gets no image.
        val imageDef = if (imageUrl != null) ImageDefinition(imageUrl.url, infoIcon = context?.getString(R.string.icon_information),
                color = R.color.disney_blue)
        else null

        var title: String? = null
        var body: String? = null

        // Each statusCopies entry is read as a list: item 0 is the title, item 1 is the body. A
        // missing item stays null.
        cardSection.statusCopies?.get(status)?.let {
            title = it.getOrNull(0)
            body = it.getOrNull(1)
        }

        var primaryButton: CTA? = null
        cardSection.primaryCta?.let {
            // Uses the title resolved from statusCopies as the callOut, so this must run after
            // that lookup.
            val myMap = healthCheckStateHelper.getDashboardCardButtonAnalyticsContext(cardData = it, buttonType = "PrimaryButton", imageURL = imageDef?.imageRef, callOut = title, module = CardItem.Module.HEALTH_CHECK)
            primaryButton = setCTAs(title = it.text, deeplink = it.deeplink, analyticsContext = myMap)
        }

        var secondaryButton: CTA? = null
        cardSection.secondaryCta?.let {
            val myMap = healthCheckStateHelper.getDashboardCardButtonAnalyticsContext(cardData = it, buttonType = "SecondaryButton", imageURL = imageDef?.imageRef, callOut = title, module = CardItem.Module.HEALTH_CHECK)
            secondaryButton = setCTAs(title = it.text, deeplink = it.deeplink, analyticsContext = myMap)
        }

        // A missing title or body shows as empty text. A missing analytics value becomes
        // "Undefined:Undefined".
        vh.bind(CardViewItem.newInstance(ShowcaseBaseCardItem(
                CardItem.Module.HEALTH_CHECK,
                analyticsListValue = cardSection.analyticsListValue ?: "Undefined:Undefined",
                vertical = Text(title.orEmpty()),
                horizontal = Text(body.orEmpty()),
                primaryCta = primaryButton,
                secondaryCta = secondaryButton,
                images = imageDef,
                imageOrientation = ImageOrientation.RIGHT
        )
        ))

    }

    /**
     * Every CTA built here carries a DeepLink action, so taps on it reach the DeepLink branch of
     * handleAction.
     */
    private fun setCTAs(title: String, deeplink: String, analyticsContext: MutableMap<String, String>): CTA {
        return CTA(ctaText = Text(title), action = Action.DeepLink(deeplink), analyticsContext = analyticsContext)
    }

    override fun getAnalyticsPageName(): String {
        return "HealthGuidelinesScreen"
    }

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        if (action is Action.DeepLink) {
            // A URL that matches Patterns.WEB_URL leaves the app through an implicit intent. Any
            // other string gets the deep link schema added and is navigated to inside the app.
            if (Patterns.WEB_URL.matcher(action.url).matches()) {
                childNavigator.to(Uri.parse(action.url)).launchWithImplicitIntent().navigate()
            } else {
                // context!! throws if the fragment is no longer attached when the action arrives.
                childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context!!, action.url)).navigate()
            }
        }
        // Track Analytics
        if (analytics?.get("action")?.isNotBlank() == true) {
            // The "action" entry names the tracked action. Every other entry is passed as context
            // data, with the "action" key removed.
            val trackState = analytics["action"]
            val contextData = analytics.filterKeys { it != "action" }
            analyticsHelper.trackAction(trackState, contextData)
        }
    }
}
