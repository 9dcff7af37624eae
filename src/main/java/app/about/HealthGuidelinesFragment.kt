/*
 * Shows a health-guidelines screen. When the view is created, it reads a guidelines module from
 * the injected repository, sets the activity header and the in-screen title, and renders the
 * module's HTML in a WebView. On each resume, if the module has a card section, it builds a
 * showcase card whose image and copy are chosen by the status key from HealthCheckManager, with up
 * to two deep-link CTAs. If there is no card section, the card and its separator are hidden
 * instead. Card taps come back through handleAction, which navigates and then tracks the event
 * named by the analytics context's "action" entry.
 */
package app.about

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.analytics.HealthCheckManager
import app.di4.ColorResources
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.data.HealthSource
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.facility.model.HealthGuidelines
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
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

class HealthGuidelinesFragment : BaseFragment(), ActionHandler {

  @Inject lateinit var healthRepository: HealthSource
  @Inject lateinit var healthCheckStateHelper: HealthCheckManager

  private lateinit var headerTitle: TextView
  private lateinit var webView: WebView
  private lateinit var cardView: View
  private lateinit var cardSeparator: View

  /**
   * Set in onViewCreated and read on every onResume. It stays null when the repository has no
   * guidelines, and then the card is hidden.
   */
  private var guidelinesModule: HealthGuidelines? = null

  override fun getAnalyticsPageName() = "HealthGuidelinesScreen"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // header_title, web_view and card_separator are looked up here, and card_health_container
    // later in onViewCreated, all from this same inflated layout.
    val view = inflater.inflate(Layouts.fragment_know_before_you_go, container, false)

    headerTitle = view.findViewById(ViewResources.header_title)
    webView = view.findViewById(ViewResources.web_view)
    cardSeparator = view.findViewById(ViewResources.card_separator)

    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The activity header is set only when the host is a ScreenTypeActivity and the module has a
    // header title. The in-screen title comes from headerSection instead, and becomes null when
    // either the module or its section is missing.
    guidelinesModule = healthRepository.getHealthGuidelines()
    guidelinesModule?.let {
      it.headerTitle?.let { title ->
        (activity as? ScreenTypeActivity)?.stackComponent?.setHeaderTitle(title)
      }
    }
    headerTitle.text = guidelinesModule?.headerSection?.title

    val html = guidelinesModule?.htmlContent
    // With a null base URL, relative links in the HTML have nothing to resolve against. When the
    // HTML is null, the WebView is left as inflated.
    if (html != null) { webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) }

    cardView = view.findViewById(ViewResources.card_health_container)
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so the card is rebuilt from the current health state each time
    // the screen returns to the foreground.
    guidelinesModule?.cardSection?.let {
      cardSeparator.visibility = View.VISIBLE
      bindStatusCard(cardView, it)
    } ?: run {
      cardView.visibility = View.GONE
      cardSeparator.visibility = View.GONE
    }
  }

  private fun bindStatusCard(view: View, cardSection: DashboardCardModule) {
    val viewHolderShowcase = TemplateViewHolderShowcase<ShowcaseBaseCardItem>(view, this)

    // This one key selects both the status image and the status copy, so the icon and the text
    // always describe the same state.
    val statusIdKey = healthCheckStateHelper.getHealthImageId(true)

    // If statusImages has no entry for the key, icon is null, the card shows no image, and the CTA
    // analytics receive a null image ref.
    val icon = cardSection.statusImages?.get(statusIdKey)?.let {
      ImageDefinition(it!!.url, placeHolderPeptasia = context?.getString(StringResources.icon_information),
        placeHolderPeptasiaColor = ColorResources.disney_blue)
    }

    val cardCopy = cardSection.statusCopies?.get(statusIdKey)
    // The copy list is read as title then body. A one-element list gives an empty subtitle, and a
    // missing entry gives an empty title and subtitle.
    val cardTitleCopy = cardCopy?.getOrNull(0)
    val cardBodyCopy = cardCopy?.getOrNull(1)

    var primaryCta: CTA? = null
    // Each CTA is built only when the section defines it. The "PrimaryButton" and
    // "SecondaryButton" tags keep the two buttons apart in tracking.
    cardSection.primaryCta?.let {
      val ctaAnalytics =
        healthCheckStateHelper.buildCtaParamsFor(it, "PrimaryButton", icon?.imageRef, cardTitleCopy, CardItem.Module.HEALTH_CHECK)
      primaryCta = createCta(it.text, it.deeplink, ctaAnalytics)
    }

    var secondaryCta: CTA? = null
    cardSection.secondaryCta?.let {
      val ctaAnalytics =
        healthCheckStateHelper.buildCtaParamsFor(it, "SecondaryButton", icon?.imageRef, cardTitleCopy, CardItem.Module.HEALTH_CHECK)
      secondaryCta = createCta(it.text, it.deeplink, ctaAnalytics)
    }

    val analyticsList = cardSection.analyticsListValue ?: "Undefined:Undefined:Undefined"
    val item = ShowcaseBaseCardItem(moduleId = CardItem.Module.HEALTH_CHECK,
      analyticsListValue = analyticsList, primaryCta = primaryCta,
      secondaryCta = secondaryCta, imageDefinition = icon,
      title = Text(cardTitleCopy.orEmpty()), subtitle = Text(cardBodyCopy.orEmpty()),
      imageOrientation = ImageOrientation.RIGHT)
    viewHolderShowcase.bind(CardViewItem.newInstance<CardViewItem<ShowcaseBaseCardItem>>(item))
  }

  /**
   * A null title or deeplink becomes an empty string, so every CTA carries a DeepLink action,
   * possibly with an empty url.
   */
  private fun createCta(title: String?, deeplink: String?, analyticsContext: Map<String, String>): CTA {
    return CTA(text = Text(title.orEmpty()),
      action = Action.DeepLink(url = deeplink.orEmpty()),
      analytics = analyticsContext)
  }

  override fun handleAction(action: Action, analyticsContext: Map<String, String>?) {
    when (action) {
      is Action.DeepLink -> {
        if (Patterns.WEB_URL.matcher(action.url).matches()) {
          childNavigator.to(Uri.parse(action.url)).build().navigate()
        } else {
          childNavigator.to(toDeepLinkUri(requireContext(), action.url)).navigate()
        }
      }
      else -> {}
    }

    // track analytics
    analyticsContext?.let { context ->
      context["action"]?.let {
        // Tracking runs after navigation, and only for a non-blank "action" value. That value
        // becomes the event name and is removed from the params: {"action":"tap","x":"1"} tracks
        // "tap" with {"x":"1"}.
        if (it.isNotBlank()) {
          val strippedContext =
            context.filterKeys { key -> key != "action" }
          analyticsHelper.track(it, strippedContext)
        }
      }
    }
  }
}
