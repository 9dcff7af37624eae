/*
 * Routes a request to open the next Activity by comparing the design type in the Intent with the
 * calling screen's design type, each defaulted from the app's profile configuration when NOT_SET.
 * A BAYMAX_SCREEN caller with a visible bottom bar that opens a BAYMAX_SCREEN target gets stack or
 * foundation navigation. Every other resolved pair goes through common navigation, using
 * NavigationUtils, the caller's Navigator, or the context cast to NavigationExecutor. A type that
 * stays NOT_SET after defaulting makes navigation throw IllegalStateException. Companion helpers
 * also hide the bottom bar based on Intent extras and set up shared transitions.
 */
package com.evtetec.wdpro.profile_ui.ui.activities.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import app.taltato.SlideInAnimation
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.di.ProfileComponent
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper
import com.evtetec.wdpro.support.activities.BaseStackActivity
import com.evtetec.wdpro.support.activities.FoundationActivity
import support.bottombar.BottomBarViewModel

class HelperBaymaxDesign {
    companion object {
        /**
         * One SlideInAnimation instance is shared by the IntentNavigationEntry builders in both
         * useBaymaxNavigation and useCommonNavigation.
         */
        @JvmField
        val ANIMATIONS = SlideInAnimation()
        /**
         * Intent extra key read as a Boolean by updateBottomBarVisibility; a missing extra counts
         * as DEFAULT_SHOW_BOTTOM_BAR.
         */
        const val SHOW_BOTTOM_BAR: String = "ProfileBaymaxDesign.ScreenShowBottomBar"
        /**
         * Intent extra key holding a serialized ScreenBaymaxDesign.Type; extractIntentBaymaxDesign
         * treats a missing value, or a value that isn't a Type, as NOT_SET.
         */
        const val SCREEN_BAYMAX_DESIGN_CONFIG_KEY: String = "ProfileBaymaxDesign.ScreenBaymaxConfigKey"
        /**
         * Returned when the configuration chain yields null; because it is NOT_SET, the type stays
         * unresolved and navigation throws.
         */
        @JvmField
        val DEFAULT_INTENT_SCREEN_BAYMAX_DESIGN: ScreenBaymaxDesign.Type = ScreenBaymaxDesign.Type.NOT_SET
        /**
         * Sentinel for no request code: every builder and NavigationUtils call skips the
         * request-code variant when it sees this value, so -1 itself can never be requested.
         */
        const val NO_REQUEST_CODE = -1
        const val DEFAULT_SHOW_BOTTOM_BAR: Boolean = true
        /**
         * Passed as the id argument whenever navigation falls back to casting the context to
         * NavigationExecutor.
         */
        const val NO_INTENT_ID: String = ""

        /**
         * Resolves both design types and then dispatches on the Intent's type. Example: with no
         * design extra and a configuration that maps to BAYMAX_SCREEN, a caller whose own design
         * is NOT_SET also resolves to BAYMAX_SCREEN, so the call reaches useBaymaxNavigation.
         */
        @JvmStatic
        fun navigateUsingBaymaxConf(
            activity: Context,
            intent: Intent,
            requestCode: Int = NO_REQUEST_CODE
        ) {
            val application = activity.applicationContext as Application
            // A context that isn't a ScreenBaymaxDesign gets a fallback object reporting
            // NO_BAYMAX_SCREEN.
            val currentActivityBaymaxType = getScreenBaymaxDesign(activity)
            val intentScreenBaymaxConfigType = extractIntentBaymaxDesign(
                application,
                intent
            )

            // The Intent's type is already defaulted, so reaching else means the configuration
            // gave no usable design, for example when the application isn't a
            // ProfileUIComponentProvider.
            when (intentScreenBaymaxConfigType) {
                ScreenBaymaxDesign.Type.BAYMAX_SCREEN -> navigateForBaymaxIntent(
                    activity,
                    intent,
                    requestCode,
                    currentActivityBaymaxType,
                    application
                )

                ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN -> navigateForNoBaymaxIntent(
                    activity,
                    intent,
                    requestCode,
                    currentActivityBaymaxType,
                    application
                )

                else -> throw IllegalStateException("No design found in order to navigate to next Activity")
            }
        }

        /**
         * Only ever hides the bar. A BAYMAX_SCREEN with showBottomBar false sets it to GONE; every
         * other case leaves the current visibility untouched.
         */
        @JvmStatic
        fun updateBottomBarVisibility(
            baymaxDesignType: ScreenBaymaxDesign.Type,
            bottomBar: View?,
            showBottomBar: Boolean
        ) {
            if (baymaxDesignType == ScreenBaymaxDesign.Type.BAYMAX_SCREEN && !showBottomBar) {
                bottomBar?.visibility = View.GONE
            }
        }

        fun updateBottomBarVisibility(
            baymaxDesignType: ScreenBaymaxDesign.Type,
            bottomBar: View?,
            intent: Intent,
            bottomBarViewModel: BottomBarViewModel
        ) {
            val showBottomBar = intent.getBooleanExtra(SHOW_BOTTOM_BAR, DEFAULT_SHOW_BOTTOM_BAR) &&
                !bottomBarViewModel.items.value.isNullOrEmpty()
            updateBottomBarVisibility(baymaxDesignType, bottomBar, showBottomBar)
        }

        @JvmStatic
        fun navigateUsingBaymaxConf(context: Context, intent: Intent) {
            navigateUsingBaymaxConf(context, intent, NO_REQUEST_CODE)
        }

        /**
         * NOT_SET is replaced by the configured default, which may itself be NOT_SET; any other
         * value passes through unchanged.
         */
        @JvmStatic
        private fun getDefaultBaymaxDesignIfNotSet(
            baymaxDesignType: ScreenBaymaxDesign.Type,
            application: Application
        ): ScreenBaymaxDesign.Type = when (baymaxDesignType) {
            ScreenBaymaxDesign.Type.NOT_SET -> getDefaultBaymaxDesign(application)
            else -> baymaxDesignType
        }

        /**
         * A context that isn't a ScreenBaymaxDesign counts as NO_BAYMAX_SCREEN with no navigator,
         * bar or utils. Navigation from it therefore always ends in common navigation through
         * NavigationExecutor.
         */
        private fun getScreenBaymaxDesign(activity: Context): ScreenBaymaxDesign {
            return if (activity is ScreenBaymaxDesign) {
                activity as ScreenBaymaxDesign
            } else {
                object : ScreenBaymaxDesign {
                    override fun getScreenDesign(): ScreenBaymaxDesign.Type = ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN
                    override fun getNavigator(): Navigator? = null
                    override fun getBottomBarView(): View? = null
                    override fun getSnowballNavigationUtils(): NavigationUtils? = null
                }
            }
        }

        private fun navigateForBaymaxIntent(
            activity: Context,
            intent: Intent,
            requestCode: Int,
            currentActivityBaymaxType: ScreenBaymaxDesign,
            application: Application
        ) {
            // The caller's own type is defaulted the same way, so a screen reporting NOT_SET
            // follows the app configuration.
            val newBaymaxType = getDefaultBaymaxDesignIfNotSet(
                currentActivityBaymaxType.getScreenDesign(),
                application
            )
            // Only a BAYMAX_SCREEN caller opening a BAYMAX_SCREEN intent can use bar-aware
            // navigation; a non-Baymax caller opening a Baymax screen uses common navigation.
            when (newBaymaxType) {
                ScreenBaymaxDesign.Type.BAYMAX_SCREEN -> useBaymaxNavigation(
                    activity,
                    currentActivityBaymaxType.getNavigator(),
                    intent,
                    currentActivityBaymaxType.getBottomBarView(),
                    requestCode,
                    currentActivityBaymaxType.getSnowballNavigationUtils()
                )

                ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN -> useCommonNavigation(
                    activity,
                    currentActivityBaymaxType.getNavigator(),
                    intent,
                    requestCode,
                    currentActivityBaymaxType.getSnowballNavigationUtils()
                )

                else -> throw IllegalStateException("No design found in order to navigate to next Activity")
            }
        }

        private fun navigateForNoBaymaxIntent(
            activity: Context,
            intent: Intent,
            requestCode: Int,
            currentActivityBaymaxType: ScreenBaymaxDesign,
            application: Application
        ) {
            val newBaymaxType = getDefaultBaymaxDesignIfNotSet(
                currentActivityBaymaxType.getScreenDesign(),
                application
            )
            // Both resolved branches use common navigation; the caller's type still matters
            // because a type left unresolved as NOT_SET throws here.
            when (newBaymaxType) {
                ScreenBaymaxDesign.Type.BAYMAX_SCREEN -> useCommonNavigation(
                    activity,
                    currentActivityBaymaxType.getNavigator(),
                    intent,
                    requestCode,
                    currentActivityBaymaxType.getSnowballNavigationUtils()
                )

                ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN -> useCommonNavigation(
                    activity,
                    currentActivityBaymaxType.getNavigator(),
                    intent,
                    requestCode,
                    currentActivityBaymaxType.getSnowballNavigationUtils()
                )

                else -> throw IllegalStateException("No design found in order to navigate to next Activity")
            }
        }

        @JvmStatic
        private fun useBaymaxNavigation(
            context: Context,
            navigator: Navigator?,
            intent: Intent,
            bottomBar: View?,
            requestCode: Int,
            navigationUtils: NavigationUtils?
        ) {
            // An absent bar, or one that is INVISIBLE or GONE, skips bar-aware navigation and
            // hands the request to the common path with the same arguments.
            if (bottomBar == null || bottomBar.visibility != View.VISIBLE) {
                useCommonNavigation(context, navigator, intent, requestCode, navigationUtils)
            } else {
                // Hard cast: a context that isn't an Activity throws ClassCastException here.
                val activity = context as Activity
                val request = when {
                    // Explicit intents whose target class extends BaseStackActivity get an
                    // animated IntentNavigationEntry; implicit intents with no component and all
                    // other targets use the foundation builder. Class.forName throws
                    // ClassNotFoundException if the named class can't be loaded.
                    intent.component != null && BaseStackActivity::class.java.isAssignableFrom(Class.forName(intent.component!!.className)) -> {
                        IntentNavigationEntry.Builder(intent)
                            .withAnimations(ANIMATIONS).apply {
                                // A request code is attached only when the caller supplied one;
                                // the foundation branch applies the same rule.
                                if (requestCode != NO_REQUEST_CODE) {
                                    withRequestCode(requestCode)
                                }
                            }
                    }

                    else -> {
                        FoundationActivity.getFoundationNavigation(
                            activity,
                            intent
                        ).apply {
                            if (requestCode != NO_REQUEST_CODE) {
                                withRequestCode(requestCode)
                            }
                        }
                    }
                }
                // With no navigator, the context must implement NavigationExecutor, or this cast
                // throws ClassCastException.
                if (navigator == null) {
                    (context as NavigationExecutor).navigate(NO_INTENT_ID, request.build())
                } else {
                    navigator.navigate(request.build())
                }
            }
        }

        @JvmStatic
        private fun useCommonNavigation(
            context: Context,
            navigator: Navigator?,
            intent: Intent,
            requestCode: Int,
            navigationUtils: NavigationUtils?
        ) {
            // When NavigationUtils is present it handles the whole navigation, and neither the
            // navigator nor ANIMATIONS is used.
            if (navigationUtils == null) {
                val request = IntentNavigationEntry.Builder(intent)
                    .withAnimations(ANIMATIONS)
                if (requestCode != NO_REQUEST_CODE) request.withRequestCode(requestCode)
                // Same executor fallback as in useBaymaxNavigation: with no navigator, a context
                // that isn't a NavigationExecutor throws ClassCastException.
                if (navigator == null) {
                    (context as NavigationExecutor).navigate(NO_INTENT_ID, request.build())
                } else {
                    navigator.navigate(request.build())
                }
            } else {
                if (requestCode == NO_REQUEST_CODE) {
                    navigationUtils.navigateToSecondLevelActivity(intent)
                } else {
                    // Chosen only when a real request code was supplied, passing null for the
                    // middle parameter.
                    navigationUtils
                        .navigateToSecondLevelActivityWithRequestCode(intent, null, requestCode)
                }
            }
        }

        @JvmStatic
        fun extractIntentBaymaxDesign(
            application: Application,
            intent: Intent
        ): ScreenBaymaxDesign.Type {
            // The safe cast as? turns a missing extra, or one of another type, into null, which
            // becomes NOT_SET before defaulting.
            val design =
                intent.getSerializableExtra(SCREEN_BAYMAX_DESIGN_CONFIG_KEY) as? ScreenBaymaxDesign.Type
                    ?: ScreenBaymaxDesign.Type.NOT_SET
            return getDefaultBaymaxDesignIfNotSet(design, application)
        }

        /**
         * Safe-call chain: an application that isn't a provider, or any null link, returns
         * DEFAULT_INTENT_SCREEN_BAYMAX_DESIGN. It accepts any Context because it reads
         * applicationContext.
         */
        @JvmStatic
        fun getDefaultBaymaxDesign(context: Context): ScreenBaymaxDesign.Type =
            (context.applicationContext as? ProfileUIComponentProvider)
                ?.profileUiComponent
                ?.profileConfiguration
                ?.profileBaymaxConfiguration
                ?.toScreenDesign()
                ?: DEFAULT_INTENT_SCREEN_BAYMAX_DESIGN

        /**
         * Creates the helper, runs initSecondLevelActivityTransition on it, and returns it for the
         * caller to keep.
         */
        @JvmStatic
        fun initSharedTransitionHelper(activity: Activity) =
            SharedTransitionHelper(activity).apply { initSecondLevelActivityTransition() }
    }
}
