/*
 * Maps deep-link paths to navigation entries by registering handlers with the NavigationRegistry
 * base while the object is constructed. Each handler turns the incoming Uri into an entry:
 * activity intents for the health, contact and menu links, a mail intent for feedback, and a call
 * dialog for phone links. The call-dialog and menu links go through registerFunction instead of
 * register. A handler returns null when it cannot navigate. The first experience info is read once
 * in init, so phone numbers reflect what the repository held at construction.
 */
package app.di4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.facility.data.ExperienceSource
import app.settings.AppSettings
import app.tracking.CrashHelper
import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.deeplink.ContactUsLink
import com.evtetec.wdpro.commons.deeplink.FinderLink
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.facilityui.activities.MenuListDiningActivity
import com.evtetec.wdpro.park.activities.HealthCheckActivity
import com.evtetec.wdpro.park.activities.HealthCheckActivity.HealthScreen
import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation
import com.evtetec.wdpro.support.dialog.CallDialogFragment
import javax.inject.Inject

class DeepLinkHandler @Inject constructor(
    val context: Context,
    private val finderConfiguration: AppSettings,
    private val parkAppConfiguration: AppConfig,
    private val authenticationManager: AuthenticationManager,
    experienceRepository: ExperienceSource,
    private val crashHelper: CrashHelper
) : NavigationRegistry() {


    /**
     * Assigned once in init before the call-dialog handler is registered. The handler reads it
     * each time a link arrives, and it stays null when the repository has no experience info.
     */
    private var experienceInfo: ExperienceInfo?

    init {
        // The three health paths differ only in which HealthScreen they open. Each one honours the
        // requireLogin query parameter.
        register("health/guidelines") {
            buildHealthScreen(context, HealthScreen.GUIDELINES, it)
        }
        register("health/advisory") {
            buildHealthScreen(context, HealthScreen.ADVISORY, it)
        }
        register("health/thankyou") {
            buildHealthScreen(context, HealthScreen.THANK_YOU, it)
        }
        // CONTACT_US and CONTACT_US_ZENDESK open the same hybrid contact screen. The email link
        // ignores its Uri entirely.
        register(ContactUsLink.CONTACT_US.link) {
            buildContactUs(it)
        }
        register(ContactUsLink.CONTACT_US_EMAIL.link) {
            buildFeedbackEmail()
        }
        register(ContactUsLink.CONTACT_US_ZENDESK.link) {
            buildContactUs(it)
        }
        // Keeps only the first entry. A null or empty list leaves experienceInfo null.
        experienceInfo = experienceRepository.experienceInfo?.let {
            it.firstOrNull()
        }
        registerFunction(ContactUsLink.CALL_DIALOG.link) {
            // The "phone" query parameter selects one of the configured phone numbers
            val action = it.getQueryParameter("phone")
            // The phone value must equal a configured key exactly. A missing parameter, an unknown
            // key or absent config gives an empty number, and the dialog still opens with the
            // message followed by a trailing space.
            val phonenumber = experienceInfo?.configSection?.phoneNumbers?.let { numbers ->
                numbers.entries.find { it.key == action }?.value
            } ?: ""
            val dialog: CallDialogFragment = CallDialogFragment.Builder()
                .withMessage(context.getString(StringResources.dialog_call) + " " + phonenumber)
                .withPhoneNumber(phonenumber)
                .build()
            DialogFragmentNavigationEntry.Builder(dialog).build()
        }
        registerFunction(FinderLink.VIEW_MENU.link) {
            buildMenuList(context, it)
        }
    }

    /**
     * Fills five localized templates, one argument each: app name, version name, OS release,
     * device model and swid. It joins them with newlines for the feedback email body.
     */
    private fun buildAboutEmailBody(): String {
        val appName = String.format(
            context.getString(StringResources.about_email_app_name),
            context.getString(parkAppConfiguration.appNameResource)
        )
        val appVersion = String.format(
            context.getString(StringResources.about_email_app_version),
            parkAppConfiguration.getAppVersionName()
        )
        val osVersion = String.format(
            context.getString(StringResources.about_email_os_version),
            Build.VERSION.RELEASE
        )
        val deviceName = String.format(
            context.getString(StringResources.about_email_device_name),
            Build.MODEL
        )
        // Authenticated users contribute their swid. Anonymous users get a localized placeholder
        // instead.
        val swid = authenticationManager.let {
            val swid = if (it.isUserAuthenticated)
                it.userSwid else context.getString(StringResources.about_email_swid_anonymous)
            String.format(context.getString(StringResources.about_email_swid), swid)
        }
        return arrayOf(appName, appVersion, osVersion, deviceName, swid).joinToString(separator = "\n")
    }

    private fun buildHealthScreen(context: Context, healthScreen: HealthScreen, link: Uri): IntentNavigationEntry {
        // Only requireLogin=1 adds a login check. A missing parameter, another number, or a
        // non-number such as "yes" opens the screen directly.
        val start = link.getQueryParameter("requireLogin")?.toIntOrNull()
        val navigation = IntentNavigationEntry.Builder(HealthCheckActivity.createIntent(context, healthScreen))
        if (start == 1) {
            navigation.withLoginCheck()
        }
        return navigation.build()
    }

    private fun buildFeedbackEmail(): IntentNavigationEntry? {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A bare mailto: limits ACTION_SENDTO to email apps, while the recipient comes from
        // EXTRA_EMAIL.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(finderConfiguration.appSupportEmailAddress))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringResources.about_email_feedback))
        intent.putExtra(Intent.EXTRA_TEXT, buildAboutEmailBody())

        // When no activity can handle the intent, the toast is posted to the main looper so it can
        // be shown even if this builder runs off the main thread. Returning null means nothing
        // navigates.
        return if (intent.resolveActivity(context.packageManager) != null) {
            IntentNavigationEntry.Builder(intent).withAnimations(SlidingUpAnimation()).build()
        } else {
            Handler(Looper.getMainLooper()).post {
                showNoEmailClientToast()
            }
            null
        }
    }

    private fun showNoEmailClientToast() {
        Toast.makeText(context, context.getString(StringResources.no_email_client), Toast.LENGTH_SHORT).show()
    }

    private fun buildMenuList(context: Context, link: Uri): IntentNavigationEntry? {
        val facilityId = link.getQueryParameter("facilityId") ?: return null
        // Returns null when the link has no facilityId parameter, so nothing navigates.
        return IntentNavigationEntry.Builder(MenuListDiningActivity.createIntent(context, facilityId, null)).build()
    }

    /**
     * Starts the ContactUsLoadTime timed action, with no attributes, before the entry is built.
     */
    private fun buildContactUs(link: Uri): IntentNavigationEntry? {
        crashHelper.trackTimedActionStart(
            "ContactUsLoadTime",
            emptyMap()
        )
        // A nullable String's toBoolean is true only for "true" in any case. So foundation=TRUE
        // selects FOUNDATION, while foundation=1 or a missing parameter selects STACK.
        val sourceLink = link.getQueryParameter("foundation").toBoolean()
        // May be null and is passed to newIntent unchanged.
        val variant = link.getQueryParameter("variant")
        return IntentNavigationEntry.Builder(ContactUsHybridActivity.newIntent(context, variant))
            .withScreenType(if (sourceLink) ScreenType.FOUNDATION else ScreenType.STACK)
            .build()
    }
}
