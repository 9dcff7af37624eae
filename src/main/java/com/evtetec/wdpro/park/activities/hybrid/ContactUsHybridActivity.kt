/*
 * Shows a contact-help web page inside a hybrid web container, taking the page address from a help
 * document read from the local sync database. If that model or its address is missing, it falls
 * back to an email contact deep link. It registers two plugins and becomes their listener. The
 * contact plugin answers the page's request for user and device details with a JSON string from
 * getAppData. The file chooser plugin hands picks to onShowFileChooser, which opens a system
 * picker; onActivityResult returns the chosen Uri through the stored WebView callback. Load
 * timings are recorded around each page start and ready event.
 */
package com.evtetec.wdpro.park.activities.hybrid

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import app.core.EnergyStateTracker
import app.core.fetchHelpDocument
import app.di4.BaseApplication
import app.display.HasName
import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.deeplink.ContactUsLink
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import device.info.DeviceInfo
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named

/**
 * HybridPageActivity that uses the Zendesk web client to show contact us pages.
 */
@Instrumented
class ContactUsHybridActivity : HybridPageActivity(),
        ContactUsPlugin.ContactUsPluginListener, FileChooserPlugin.FileChooserPluginListener {

    /**
     * Named database that supplies the help document read by contactUs.
     */
    @Inject
    @field:Named("finderDB")
    lateinit var finderDB: DatabaseSyncManager

    @Inject
    lateinit var disneyAccountManager: DisneyAccountManager

    @Inject
    lateinit var parkAppConfiguration: AppConfig

    @Inject
    lateinit var parkLibSecretConfig: ParkLibSecretConfig

    /**
     * Its name selects the non-production page address in pageUrl.
     */
    @Inject
    lateinit var contactUsEnvironment: HasName

    /**
     * Gives the battery level and network type that getAppData reports.
     */
    @Inject
    lateinit var performanceTrackingUtil: EnergyStateTracker

    /**
     * Pending WebView upload callback, stored by onShowFileChooser and answered and cleared in
     * onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Evaluated once, on first use by pageUrl or showErrorView. It reads the first help entry of
     * the experience channel. A null or invalid model opens the email deep link and finishes the
     * activity, but that model is still returned, so callers reach it through safe calls.
     */
    private val contactUs by lazy {
        val finderDB = finderDB
        val channel = finderDB.getChannel(Channel.ChannelName.EXPERIENCE)
        val help = finderDB.fetchHelpDocument(channel)
        val helpAbout = help.getOrNull(0)
        val contactUs = helpAbout?.contactUs

        if (contactUs == null || contactUs.isNotValidModel()) {
            val deepLink = ContactUsLink.CONTACT_US_EMAIL.link
            navigator.to(toDeepLinkUri(this, deepLink)).navigate()
            finish()
            contactUs
        } else {
            contactUs
        }
    }

    /**
     * A null url does nothing, so the dialog closes and the activity stays open. Otherwise it
     * navigates and tracks the action only if one is set. It then finishes, so this screen is not
     * left under the target.
     */
    private fun navigateAndTrack(url: String?, analytics: DynamicAnalytics?) {
        url?.let {
            navigator.to(toDeepLinkUri(this@ContactUsHybridActivity, it)).navigate()
            analytics?.action?.let {
                analyticsHelper.trackAction(it, analytics.data)
            }
            finish()
        }
    }

    /**
     * Replaces the default error view with a dialog built from the contact model's error texts and
     * buttons. Every field can be null. Since the dialog cannot be cancelled, the user leaves only
     * through one of its buttons.
     */
    override fun showErrorView() {
        loader.visibility = View.GONE
        errorView.visibility = View.GONE
        containerHybridWeb.visibility = View.GONE


        val title = contactUs?.errorTitle
        val message = contactUs?.errorMessage
        val positiveButton = contactUs?.errorAcceptCTA?.title?.text
        val positiveDeepLink = contactUs?.errorAcceptCTA?.url
        val positiveAnalytics = contactUs?.errorAcceptCTA?.analytics

        val neutralButton = contactUs?.errorCancelCTA?.title?.text
        val neutralDeepLink = contactUs?.errorCancelCTA?.url
        val neutralAnalytics = contactUs?.errorCancelCTA?.analytics


        // The negative button carries the model's cancel call to action.
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton) { _, _ -> navigateAndTrack(positiveDeepLink, positiveAnalytics) }
                .setNegativeButton(neutralButton) { _, _ -> navigateAndTrack(neutralDeepLink, neutralAnalytics) }
                .setCancelable(false)
                .show()
    }

    /**
     * The variant extra is used only when contactUs.variants contains it as a key. For example, a
     * variant missing from the map falls back to contactUs.url, as does a null extra.
     */
    override val pageUrl: String? by lazy {
        val variant = intent.getStringExtra(VARIANT_EXTRA)

        val zendeskUrl = if (variant != null && contactUs?.variants?.containsKey(variant) == true) {
            contactUs?.variants?.get(variant)
        } else {
            contactUs?.url
        }

        // Only the exact string "production" picks the prod address; every other environment value
        // goes through nonProd with the environment name.
        val url = if (parkLibSecretConfig.selectedEnvironment == "production") {
            zendeskUrl?.prod
        } else {
            zendeskUrl?.nonProd(contactUsEnvironment.getName())
        }

        // A null or empty URL sends the user to the email contact deep link, unless contactUs has
        // already sent them there and finished. The empty value is still returned as the page URL.
        if (url.isNullOrEmpty() && !isFinishing) {
            val deepLink = ContactUsLink.CONTACT_US_EMAIL.link
            navigator.to(toDeepLinkUri(this, deepLink)).navigate()
        }

        url
    }

    /**
     * These classes and the configs below carry the ids "ContactUsPlugin" and "FileChooserPlugin",
     * which onHybridCoordinatorCreated looks up by name.
     */
    override fun getPluginClasses(): List<Class<out Plugin>> = listOf(
            ContactUsPlugin::class.java, FileChooserPlugin::class.java
    )

    override fun getPluginConfigs(): List<PluginConfig> {
        return listOf(
                PluginConfig("ContactUsPlugin", emptyMap()),
                PluginConfig("FileChooserPlugin", emptyMap())
        )
    }

    /**
     * Until this runs, both plugin listeners are null, so page data requests get no reply and file
     * chooser requests return false. Each cast throws if the id maps to another plugin type.
     */
    override fun onHybridCoordinatorCreated(hybridCoordinator: HybridCoordinator) {
        (hybridCoordinator.getPlugin("ContactUsPlugin") as ContactUsPlugin).contactUsPluginListener = this
        (hybridCoordinator.getPlugin("FileChooserPlugin") as FileChooserPlugin).fileChooserPluginListener = this
    }

    /**
     * Only the picker request code is handled. An OK result with a data Uri delivers an array of
     * one Uri. A cancel or missing data delivers null, which tells the WebView no file was chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICKFILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With no pending callback there is nothing to answer, so the clear below is
                // skipped.
                this.filePathCallback ?: return
                val result = data?.data
                if (result != null && filePathCallback != null) {
                    val dataUri = arrayOf(result)
                    filePathCallback?.onReceiveValue(dataUri)
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            this.filePathCallback = null
        }
    }

    /**
     * The timer ended matches the one used in onStart: the internal-load timer once the page is
     * ready, otherwise the initial-load timer.
     */
    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
        if (isPageReady()) {
            crashHelper.trackTimedActionEnd("ContactUsInternalLoadTime")
        } else {
            crashHelper.trackTimedActionEnd("ContactUsLoadTime")
        }
        super.onReady(webView, jsonResponse, url)
    }

    override fun onStart(webView: WebView, url: String) {
        // For example, "?category=billing&topic=refund" gives page "billing,refund". A category
        // alone gives "billing", and a topic with no category gives "".
        val category = Uri.parse(url).getQueryParameter("category")
        val topic = Uri.parse(url).getQueryParameter("topic")

        val page = if (category != null && topic != null) {
            "$category,$topic"
        } else {
            category ?: ""
        }

        val attribles = mapOf(
                "url" to url,
                "page" to page
        )

        // Navigation within a ready page starts a new timer. Before that, the initial-load timer
        // only gets this url and page added.
        if (isPageReady()) {
            crashHelper.trackTimedActionStart("ContactUsInternalLoadTime", attribles)
        } else {
            crashHelper.trackTimedActionUpdate("ContactUsLoadTime", attribles)
        }
        super.onStart(webView, url)
    }

    /**
     * Answers the page's getAppData request. Every missing value becomes an empty string, so the
     * JSON always has all fields.
     */
    override fun getAppData(): String {
        val userData = disneyAccountManager.userData
        val user = userData?.data as UserMinimumProfile?

        val batteryIntent = registerReceiver(null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // toInt drops the fraction, so 87.9 percent is reported as "87".
        val batteryPercentage = batteryIntent?.let { intent ->
            performanceTrackingUtil.batteryLevelPercent(intent).toInt().toString()
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkType = performanceTrackingUtil.getNetworkType2(this@ContactUsHybridActivity, connectivityManager)

        val localeManager = (application as BaseApplication?)?.originalDeviceLocale?.toString()

        val timezone = TimeZone.getDefault().id

        // deviceName and deviceModel both hold Build.MODEL, and networkStrength is always empty.
        val contact = DeviceInfo(
                guestFirstName = user?.firstName ?: "",
                guestLastName = user?.lastName ?: "",
                email = userData?.email?: "",
                appName = getString(parkAppConfiguration.appNameResource),
                appVersion = parkAppConfiguration.appVersionName ?: "",
                swid = authenticationManager.userSwid ?: "",
                deviceName = Build.MODEL ?: "",
                osVersion = Build.VERSION.RELEASE ?: "",
                deviceManufacturer = Build.MANUFACTURER ?: "",
                deviceModel = Build.MODEL ?: "",
                osName = "Android",
                networkProvider = networkType,
                networkStrength = "",
                batteryLevel = batteryPercentage ?: "",
                language = localeManager ?: "",
                timezone = timezone ?: ""
        )
        return Gson().toJson(contact).toString()
    }

    /**
     * Accepts any MIME type. Returning true tells the WebView the chooser is handled; the result
     * arrives in onActivityResult under PICKFILE_REQUEST_CODE.
     */
    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?): Boolean {
        this.filePathCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        startActivityForResult(intent, PICKFILE_REQUEST_CODE)
        return true
    }

    companion object {

        private const val PICKFILE_REQUEST_CODE = 3333
        private const val VARIANT_EXTRA = "variant"

        /**
         * The title is hidden and left empty. A null variant makes pageUrl use the default contact
         * address.
         */
        @JvmStatic
        fun newIntent(context: Context, variant: String?): Intent {
            val intent = Intent(context, ContactUsHybridActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("hideTitle", true)
            intent.putExtra(VARIANT_EXTRA, variant)

            return intent
        }
    }
}
