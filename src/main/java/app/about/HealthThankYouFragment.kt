/*
 * Shows the thank-you screen that follows a health check. It reads the thank-you model from the
 * repository, then picks either the confirmed or the denied title, HTML body and header image,
 * depending on whether HealthCheckManager's state is USER_CONFIRMED. These are bound through view
 * binding, which is created in onCreateView and read in onViewCreated. The confirm button leaves
 * the screen for the app's "home" deep link.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.HealthCheckManager
import app.analytics.HealthState
import app.di4.ColorResources
import app.di4.StringResources
import app.facility.data.HealthSource
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.squareup.picasso.Picasso
import ui.icon.IconDrawable
import app.databinding.HealthThankYouBinding
import javax.inject.Inject
import app.di4.Layouts

class HealthThankYouFragment : BaseFragment() {
  @Inject lateinit var healthRepository: HealthSource
  @Inject lateinit var healthCheckStateHelper: HealthCheckManager

  private var binding: HealthThankYouBinding? = null

  override fun getAnalyticsPageName() = "HealthThankYouScreen"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = HealthThankYouBinding.inflate(inflater, container, false)

    // The binding's root is returned. The plain layout inflate runs only if the binding is null.
    return binding?.root ?: inflater.inflate(Layouts.fragment_health_thank_you, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val healthThankYouModel = healthRepository.getThankYou()

    // The activity header is set only when the host is a ScreenTypeActivity and the model has a
    // header title.
    healthThankYouModel?.let {
      it.headerTitle?.let { title ->
        (activity as? ScreenTypeActivity)?.stackComponent?.setHeaderTitle(title)
      }
    }
    val headerTitle: String?
    val webViewContent: String?

    if(healthCheckStateHelper.healthState == HealthState.USER_CONFIRMED) {
      headerTitle = healthThankYouModel?.statusConfirmedTitle
      webViewContent = healthThankYouModel?.statusConfirmedBody
      loadHeaderImage(healthThankYouModel?.confirmedImage?.url)
    } else {
      headerTitle = healthThankYouModel?.statusDeniedTitle
      webViewContent = healthThankYouModel?.statusDeniedBody
      loadHeaderImage(healthThankYouModel?.unconfirmedImage?.url)
    }

    binding?.headerTitle?.text = headerTitle
    // A null body leaves the WebView as inflated. The body is loaded with no base URL.
    webViewContent?.let {
      binding?.webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
    }

    binding?.confirmButton?.setOnClickListener {
      navigateHome(this, it)
    }
  }

  private fun navigateHome(fragment: HealthThankYouFragment, view: View) {
    // Navigation goes through the fragment's child navigator to the deep-link Uri built from
    // "home".
    fragment.childNavigator.to(toDeepLinkUri(fragment.requireContext(), "home")).navigate()
  }


  /**
   * Picasso shows a 30 dp information icon as the placeholder while it loads the chosen URL into
   * the right-hand showcase image.
   */
  private fun loadHeaderImage(imageUrl: String?) {
    Picasso.get()
      .load(imageUrl)
      .placeholder(IconDrawable(requireContext(), str = getString(StringResources.icon_information), sizeInDp = 30f, color = ColorResources.disney_blue))
      .into(binding?.tmpshowcaseImgvwRight)
  }
}
