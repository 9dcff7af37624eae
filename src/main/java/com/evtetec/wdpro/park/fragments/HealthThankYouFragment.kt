/*
 * Shows the screen that follows a health check. It loads thank-you data from HealthCheckRepository
 * and sets the toolbar title. It then picks either the confirmed or the denied title, HTML body
 * and image, based on the health state from HealthCheckStateHelper. The image is loaded with
 * Picasso into the view with id tmpshowcase_imgvw_right, and the confirm button navigates to the
 * home deep link. All of this runs once in onViewCreated, and no state is kept in fields.
 */
package com.evtetec.wdpro.park.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.facility.repository.HealthCheckRepository
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.helpers.HealthCheckStateHelper
import app.analytics.HealthState
import com.evtetec.wdpro.support.activities.FoundationStackActivity
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.views.HyperionButton
import com.squareup.picasso.Picasso
import javax.inject.Inject

class HealthThankYouFragment : BaseFragment() {

    @Inject
    lateinit var healthRepository: HealthCheckRepository

    @Inject
    lateinit var healthCheckStateHelper: HealthCheckStateHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_health_thank_you, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val thankYouScreen = healthRepository.getDataForThankYouScreen()

        val title: String? = thankYouScreen?.headerTitle
        if (title != null) {
            val activity = activity as? FoundationStackActivity
            activity?.stackComponent?.setToolbarTitle(title)
        }

        // Only USER_CONFIRMED selects the confirmed set; every other state falls to the denied
        // set. Each branch assigns both vals, and the if expression yields the image URL.
        val headerText: String?
        val statusText: String?
        val imageUrl =
            if (healthCheckStateHelper.getHealthState() === HealthState.USER_CONFIRMED) {
                headerText = thankYouScreen?.statusConfirmedTitle
                statusText = thankYouScreen?.statusConfirmedBody
                thankYouScreen?.confirmedImage?.url
            } else {
                headerText = thankYouScreen?.statusDeniedTitle
                statusText = thankYouScreen?.statusDeniedBody
                thankYouScreen?.unconfirmedImage?.url
            }

        // A null thankYouScreen or a missing image object passes a null URL to loadImage.
        loadImage(imageUrl)

        val headerTitle: TextView = requireView().findViewById(R.id.header_title) as TextView
        headerTitle.text = headerText

        val webView: WebView = requireView().findViewById(R.id.webView) as WebView
        webView.loadDataWithBaseURL(null, statusText, "text/html", "UTF-8", null)

        val confirmButton: HyperionButton = requireView().findViewById(R.id.confirm_button) as HyperionButton
        confirmButton.setOnClickListener {
            // Always goes to the "home" deep link, whichever state was shown; context!! throws if
            // the fragment is detached when tapped.
            childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context!!, "home")).navigate()
        }
    }

    private fun loadImage(imageUrl: String?) {
        // An information icon drawn from a font, size 30 and blue, is set as the placeholder while
        // Picasso loads the image.
        var request = Picasso.get()
                .load(imageUrl)
                .placeholder(FontDrawable(context!!, icon = getString(R.string.icon_information), size = 30f, color = R.color.disney_blue))
        // The view is cast to LottieAnimationView and then used as a plain ImageView, so the view
        // with this id must be a LottieAnimationView or the cast throws.
        val imageSImagevIewTarget: ImageView = requireView().findViewById(R.id.tmpshowcase_imgvw_right) as LottieAnimationView
        request.into(imageSImagevIewTarget)
    }

    override fun getAnalyticsPageName(): String {
        return "HealthThankYouScreen"
    }
}
