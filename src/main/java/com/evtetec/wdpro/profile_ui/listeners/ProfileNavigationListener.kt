/*
 * Intercepts navigator requests in two cases. An entry that requires authentication is parked as a
 * pending navigation while a secondary sign-in lightbox is shown. A lightbox entry is given its
 * source, destination and sticky listener id, then handed to the lightbox navigator. Both paths
 * first probe whether a WebView can be created, and show a banner or toast instead when it cannot.
 * The toDestination and toSource helpers turn entries, classes and activities into readable labels
 * for the lightbox entry.
 */
package com.evtetec.wdpro.profile_ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AndroidRuntimeException
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxCallbacks
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigator
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigatorAction
import com.evtetec.wdpro.support.dialog.Banner
import kotlin.reflect.KClass

/**
 * Single key used by put, remove and resume, so the sign-in callbacks act on the entry parked in
 * performNavigationWithLogin.
 */
private const val PENDING_NAVIGATION = "PENDING_NAVIGATION"

class ProfileNavigationListener(
    val lightBoxNavigator: LightBoxNavigator
) : Navigator.NavigationListener {

    companion object {
        /**
         * Both extra keys are tried in this order, and the first one that holds a
         * FragmentNavigationEntry is used.
         */
        private val PENDING_NAVIGATION_KEYS: Set<String> = setOf(
            "pending_navigation",
            "SwipeToDismissActivity.PendingNavigation"
        )
    }

    /**
     * Returns the fragment class name from a pending fragment extra, else the component class
     * name, else the data string, or null if none is present.
     */
    private fun getIntentDestination(intent: Intent): String? {
        val pendingNavigation = PENDING_NAVIGATION_KEYS.asSequence()
            .map { intent.getParcelableExtra<FragmentNavigationEntry>(it) }
            .mapNotNull { it }
            .firstOrNull()
        // The is-check also smart-casts target, so the next line can read its class.
        if (pendingNavigation?.target is Fragment) {
            return pendingNavigation.target.javaClass.name
        }
        return intent.component?.className ?: intent.dataString
    }

    // Creating a WebView throws AndroidRuntimeException when WebView is disabled
    private fun isWebViewEnabled(context: Context): Boolean {
        return try {
            WebView(context)
            true
        } catch (ex: AndroidRuntimeException) {
            false
        }
    }

    /**
     * On a WebView-capable device, fills in the entry's missing labels before handing it to the
     * lightbox navigator; the entry is mutated in place.
     */
    private fun performLightBoxNavigation(
        navigator: Navigator,
        navigationEntry: LightBoxNavigationEntry
    ) {
        if (isWebViewEnabled(navigator.activity)) {
            (navigator.activity as? CommonsBaseActivity)?.let {
                // Only a CommonsBaseActivity host adds its sticky listener id; other activities
                // leave the list unchanged.
                navigationEntry.stickyEventListenerIds.add(it.stickyListenerId)
            }
            // Whatever source holds becomes a string label; for example, a KClass becomes its Java
            // class name.
            navigationEntry.source = navigationEntry.source.toSource()
            // An explicit destination is kept. If successNavigationEntry is also null, the safe
            // call yields null rather than the placeholder label, so destination stays null.
            navigationEntry.destination = navigationEntry.destination
                ?: navigationEntry.successNavigationEntry?.toDestination()
            lightBoxNavigator.navigate(navigationEntry, navigator)
        } else {
            navigator.activity.showDisabledWebViewMessage()
        }
    }

    private fun performNavigationWithLogin(
        navigator: Navigator,
        navigationEntry: NavigationEntry<*>?
    ) {
        if (isWebViewEnabled(navigator.activity)) {
            // The source label is the current activity's first fragment class, or the activity
            // class when it has no fragments.
            val builder = LightBoxNavigationEntry.getBuilderForSecondarySignIn(navigator.activity.toSource())
                .withCallbacks(object : LightBoxCallbacks {
                    // Cancel and error both drop the parked entry; only onSuccess resumes it.
                    override fun onCancel(): Boolean {
                        navigator.removePendingNavigation(PENDING_NAVIGATION)
                        return true
                    }

                    override fun onError(): Boolean {
                        navigator.removePendingNavigation(PENDING_NAVIGATION)
                        return true
                    }

                    override fun onSuccess(): Boolean {
                        navigator.resumePendingNavigation(PENDING_NAVIGATION)
                        return true
                    }
                })
                .withDestination(navigationEntry.toDestination())
            // The entry is parked before the sign-in lightbox opens, so onSuccess has something to
            // resume.
            navigator.putPendingNavigation(PENDING_NAVIGATION, navigationEntry)
            navigator.navigate(builder.build())
        } else {
            navigator.activity.showDisabledWebViewMessage()
        }
    }

    private fun Activity.showDisabledWebViewMessage() {
        val errorMsg = getString(R.string.webview_disabled_message)
        // A FragmentActivity gets a tagged Banner; any other activity falls back to a long toast.
        if (this is FragmentActivity) {
            Banner.from(errorMsg, "ERROR_WEBVIEW_DISABLED_TAG", this).show()
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds a label such as "Fragment(com.example.Foo)" for a FragmentNavigationEntry whose target is
     * that fragment. A null entry yields a fixed placeholder, never null.
     */
    private fun NavigationEntry<*>?.toDestination(): String {
        // An IntentNavigationEntry whose intent targets component com.example.Main yields
        // "Intent(com.example.Main)"; unmatched entry types use their own class name as the
        // prefix.
        return this?.let {
            val name = when (this) {
                is IntentNavigationEntry ->
                    "Intent(${getIntentDestination(this.target as Intent)})"
                is DeepLinkNavigationEntry ->
                    "DeepLink(${target?.toString()})"
                is FragmentNavigationEntry ->
                    "Fragment(${target?.javaClass?.name})"
                is DialogFragmentNavigationEntry ->
                    "Dialog(${(target as DialogFragment?)?.javaClass?.name})"
                is LightBoxNavigationEntry ->
                    "LightBox(${target?.name})"
                else -> "${this.javaClass.name}(${target?.javaClass?.name})"
            }
            name
        } ?: "ProfileNavigationListener(null NavigationEntry)"
    }

    /**
     * A String passes through unchanged; a FragmentActivity is named after its first fragment when
     * it has one.
     */
    private fun Any.toSource(): String =
        when (this) {
            is String -> this
            is Class<*> -> this.name
            is KClass<*> -> this.java.name
            is FragmentActivity -> this.supportFragmentManager.fragments.firstOrNull()?.javaClass?.name
                ?: this.javaClass.name
            else -> this.javaClass.name
        }

    override fun onNavigate(navigator: Navigator, navigationEntry: NavigationEntry<*>?): Boolean {
        // The authentication check comes first, so a lightbox entry that needs sign-in takes the
        // login path instead of opening directly.
        val requiresAuth = lightBoxNavigator.requiresAuthentication(navigationEntry, false)
        if (requiresAuth) {
            performNavigationWithLogin(navigator, navigationEntry)
            return true
        } else if (navigationEntry is LightBoxNavigationEntry) {
            performLightBoxNavigation(navigator, navigationEntry)
            return true
        }
        // Neither case applies, so this listener reports that it did not handle the navigation.
        return false
    }
}
