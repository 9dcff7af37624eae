/*
 * Shows the about screen by observing the view model's list of About documents and binding the
 * first one into the view binding. A version check against configuration decides which help and
 * feedback sections appear. Link rows send clicks either through the child navigator as deep links
 * or as external view intents, and report any configured analytics action. The binding exists only
 * between onCreateView and onDestroyView, so every bind step reads it null-safely. The host
 * activity must implement AboutCallback; it is captured in onAttach and receives the title and the
 * secret-settings unlock.
 */
package app.about

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import app.databinding.AboutBinding
import app.facility.data.ExperienceSource
import fonts.FontHelper
import app.glue.AppVersionChecker
import app.di4.ColorResources
import app.di4.Layouts
import app.di4.StringResources
import app.ui.list2.ObservableList
import app.viewmodel2.BaseViewModelFragment
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.model.LinkToAccountRowItem
import com.evtetec.wdpro.park.model.About
import javax.inject.Inject

class AboutFragment : BaseViewModelFragment<AboutViewModel>() {
    /**
     * Null outside the view lifecycle, so results that arrive while no view exists bind nothing.
     */
    private var binding: AboutBinding? = null
    /**
     * Assigned from the host activity in onAttach; a host that does not implement AboutCallback
     * fails the cast there.
     */
    private lateinit var aboutCallback: AboutCallback
    /**
     * Counts logo taps since the last unlock and goes back to zero when it reaches ten.
     */
    private var secretSettingsCount: Short = 0

    @JvmField
    @Inject
    var parkAppConfiguration: AppConfig? = null

    // Should the fragment show feedback settings?
    // Affected by the configured max app version for help info
    private var showHelpInfo = true

    @JvmField
    @Inject
    var experienceRepository: ExperienceSource? = null

    @Inject
    lateinit var appVersionUtils: AppVersionChecker

    /**
     * A null or empty title hides the whole container.
     */
    private fun bindBlockedOutMessage(blockedOutCalendarAssistance: LinkToAccountRowItem) {
        binding?.run {
            val text: String? = blockedOutCalendarAssistance.title.text
            if (!text.isNullOrEmpty()) {
                val format = blockedOutCalendarAssistance.title.text!!
                val spannableStringBuilder = SpannableStringBuilder(format)
                val pairs: Array<String>? = blockedOutCalendarAssistance.title.clickableTextArea
                if (pairs != null) {
                    for (pair in pairs) {
                        // Only the first occurrence of each phrase is colored, and a phrase
                        // missing from the text is skipped; e.g. a phrase found at index 5 with
                        // length 4 gets the span over characters 5 up to 9, end exclusive.
                        val indexStart = format.indexOf(pair)
                        if (indexStart < 0) continue
                        val indexEnd = indexStart + pair.length
                        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), ColorResources.disney_blue))
                        spannableStringBuilder.setSpan(span, indexStart, indexEnd, 0)
                    }
                }
                // The explicit this is needed because the parameter of the same name shadows the
                // binding's view inside run.
                this.blockedOutCalendarAssistance.text = spannableStringBuilder
                blockedOutMessageContainer.visibility = View.VISIBLE
                // One click listener covers the whole text view; the colored spans only change
                // appearance.
                bindLinkClick(this.blockedOutCalendarAssistance, blockedOutCalendarAssistance)
                // Returning keeps the container visible; falling through to the next line hides it
                // for a null or empty title.
                return
            }
            blockedOutMessageContainer.visibility = View.GONE
        }
    }

    /**
     * Only the first element is bound; an empty list binds nothing and tracks no page state.
     */
    private fun onAboutResult(apiResultHelper: ObservableList<About>) {
        apiResultHelper.getOrNull(0)?.let {
            bindAbout(it)
            analyticsHelper.trackState(it.analytics?.state, AboutFragment::class.simpleName, emptyMap<String, Any>())
        }
    }

    private fun bindAbout(aboutModel: com.evtetec.wdpro.park.model.About) {
        binding ?: return

        // Check if feedback fields should be shown
        val experienceConfig = experienceRepository?.configuration?.aboutThisAppConfig
        // Falls back to the app's own version name when no maximum is configured;
        // parkAppConfiguration must be injected or the !! throws.
        val maxVersion = experienceConfig?.maxAppVersionForHelpInfo ?: parkAppConfiguration!!.appVersionName
        val appVersionUtils = appVersionUtils
        // When this is false, all four optional sections below (feedback text, email button, legal
        // links, privacy note) are hidden.
        showHelpInfo = appVersionUtils.isAppVersionInRange(parkAppConfiguration!!.appVersionName, maxVersion)

        // Update divider visibility
        var visibleFieldCount = 0

        val sendFeedbackEnabled = showHelpInfo && !aboutModel.feedback.isNullOrEmpty()
        if (sendFeedbackEnabled) visibleFieldCount++

        val feedbackCtaEnabled = showHelpInfo && !aboutModel.feedbackCta?.url.isNullOrEmpty()
        if (feedbackCtaEnabled) visibleFieldCount++

        val legalLinksEnabled = showHelpInfo && !aboutModel.links.isNullOrEmpty()
        if (legalLinksEnabled) visibleFieldCount++

        val privacyTextEnabled = showHelpInfo && !aboutModel.note.isNullOrEmpty()
        if (privacyTextEnabled) visibleFieldCount++

        if (visibleFieldCount == 0) {
            binding?.dividerViewAbout?.visibility = View.GONE
        } else {
            binding?.dividerViewAbout?.visibility = View.VISIBLE
        }
        // Update visibility for each item
        // Item visibility
        if (sendFeedbackEnabled) {
            binding?.txtLoveHearing?.visibility = View.VISIBLE
        } else {
            binding?.txtLoveHearing?.visibility = View.GONE
        }

        if (feedbackCtaEnabled && showHelpInfo) {
            aboutModel.feedbackCta?.let {
                binding?.run {
                    btnEmailUs.text = it.title.text
                    btnEmailUs.setTypeface(FontHelper.getTypeface(context), Typeface.BOLD)
                    it.title.accessibility?.let { contextDescription -> btnEmailUs.contentDescription = contextDescription }
                    // Uses the default deep-link mode, so the call-to-action url goes through
                    // toDeepLinkUri and the child navigator.
                    bindLinkClick(btnEmailUs, it)
                }
            }

            binding?.btnEmailUs?.visibility = View.VISIBLE
        } else {
            binding?.btnEmailUs?.visibility = View.GONE
        }

        // Taps accumulate in secretSettingsCount across rebinds because the count lives in the
        // fragment, not the listener.
        binding?.aboutLogo?.setOnClickListener { this.onLogoClicked(it) }

        aboutModel.header?.let {
            // The header is handed to the host activity rather than bound to a view here.
            aboutCallback.setTitle(it.text, it.accessibility)
        }
        binding?.run {
            versionNameLabel.text = aboutModel.versionLabel
            buildNameLabel.text = aboutModel.buildLabel
            versionName.text = parkAppConfiguration!!.appVersionName
            buildName.text = parkAppConfiguration!!.buildInfo
            txtCopyright.text = aboutModel.copyright
            txtAppName.text = aboutModel.appName
            // The feedback text is set even when its view was hidden above.
            txtLoveHearing.text = aboutModel.feedback

            if (privacyTextEnabled) {
                aboutModel.note?.let {
                    // These flags separate each paragraph, blockquote, div, heading, list and list
                    // item with a single line break.
                    aboutPolicy.text = Html.fromHtml(it, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
                }
                binding?.aboutPolicy?.visibility = View.VISIBLE
            } else {
                aboutPolicy.visibility = View.GONE
            }

            // With no blockoutLink the container's visibility is left untouched.
            aboutModel.blockoutLink?.let { bindBlockedOutMessage(blockedOutCalendarAssistance = it) }
            disneylandVersionLayout.contentDescription = ContentDescriptionBuilder(context)
                .addResource(StringResources.about_app_name_trademark)
                .appendText(aboutModel.versionLabel)
                .appendText(parkAppConfiguration!!.appVersionName)
                .appendText(aboutModel.buildLabel)
                .appendText(parkAppConfiguration!!.buildInfo)
                .appendText(aboutModel.copyright).toString()
        }
        if (legalLinksEnabled) {
            aboutModel.links?.let { addLegalLinks(it) }

            binding?.aboutLegalElements?.visibility = View.VISIBLE
        } else {
            binding?.aboutLegalElements?.visibility = View.GONE
        }
    }

    // Ten taps on the logo unlock the secret settings
    private fun onLogoClicked(view: View?) {
        secretSettingsCount = (secretSettingsCount + 1).toShort()
        // Taps one to nine do nothing; the tenth resets the count and calls unlockSecretSettings,
        // so the eleventh starts a new count at one.
        if (secretSettingsCount == 10.toShort()) {
            secretSettingsCount = 0
            aboutCallback.unlockSecretSettings()
        }
    }

    private fun bindLinkClick(
        textView: View,
        blockedOutCalendarAssistance: LinkToAccountRowItem,
        isDeepLink: Boolean = true
    ) {
        // No listener is set when the item has no url.
        blockedOutCalendarAssistance.url?.let { url ->
            textView.setOnClickListener { view ->
                if (isDeepLink) {
                    val context = requireContext()
                    val deepLink = toDeepLinkUri(context, url)
                    childNavigator.to(deepLink).navigate()
                } else {
                    // The external path navigates only if some activity resolves the intent, so a
                    // url nothing can handle does nothing on tap.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    val packageManager = activity?.packageManager
                    val resolveInfo = packageManager?.let { intent.resolveActivity(it) }
                    if (resolveInfo != null) {
                        childNavigator.toIntent(intent).navigate()
                    }
                }
                // The analytics action is tracked on every tap that has one, even when the
                // external intent did not resolve.
                val dynamicAnalytics = blockedOutCalendarAssistance.analytics
                if (dynamicAnalytics?.action != null) {
                    analyticsHelper.trackAction(dynamicAnalytics.action, dynamicAnalytics.data)
                }
            }
        }
    }

    private fun addLegalLinks(listLinkToAccountRowItem: List<LinkToAccountRowItem>) {
        val layoutInflater = LayoutInflater.from(context)
        // Clearing first keeps repeated binds from stacking duplicate rows.
        binding?.aboutLegalElements?.removeAllViews()
        for (linkToAccountRowItem in listLinkToAccountRowItem) {
            // A missing minAppVersion is passed as an empty string; a row is added only when this
            // check returns true.
            if (appVersionUtils.isRequiredBelowAppVersion(linkToAccountRowItem.minAppVersion ?: "", false)) {
                // Inflated without attaching so layout params come from the container; the cast
                // requires the layout's root to be a TextView.
                val legalLink = layoutInflater.inflate(Layouts.about_legal_element, binding?.aboutLegalElements, false) as TextView
                legalLink.run {
                    text = linkToAccountRowItem.title.text
                    this.typeface = FontHelper.getTypeface(this@AboutFragment.context)
                    contentDescription = linkToAccountRowItem.title.accessibility
                    // Passes false so legal links open as external view intents, not deep links.
                    bindLinkClick(this, linkToAccountRowItem, false)
                }
                binding?.aboutLegalElements?.addView(legalLink)
            }
        }
    }

    override fun getAnalyticsPageName(): String = "ignore"

    override fun createViewModel(factory: ViewModelProvider.Factory): AboutViewModel {
        // Scoping to the activity shares one AboutViewModel among fragments of the same activity.
        return ViewModelProviders.of(requireActivity(), factory).get(AboutViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        aboutCallback = activity as AboutCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once in onCreate with the fragment as lifecycle owner, so results can arrive
        // while no view exists; bindAbout then returns early.
        viewModel.getAboutLiveData().observe(this@AboutFragment) { onAboutResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutBinding.inflate(inflater, container, false)

        // Returns the binding's root; the inflate fallback runs only if binding is null.
        return binding?.root ?: inflater.inflate(Layouts.fragment_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so later results cannot touch a destroyed view hierarchy.
        binding = null
    }

    /**
     * Must be implemented by the hosting activity; onAttach casts to it.
     */
    interface AboutCallback {
        fun setTitle(title: String?, accessibility: String?)
        fun unlockSecretSettings()
    }

    companion object
}
