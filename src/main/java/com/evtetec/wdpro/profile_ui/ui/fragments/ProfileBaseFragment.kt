/*
 * Base fragment for profile screens: onCreate fetches the profile manager from the application and
 * binds the host activity as title and accessibility listener, throwing ClassCastException if it
 * implements neither interface. A non-cancelable progress dialog is built anew in every onResume
 * and dismissed in onPause, so the progress helpers only work after the first onResume. Subclasses
 * supply an optional header title, swap a content view and a Loader with slide animations, and can
 * show a retry banner that refetches the profile or finishes the activity.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.Spinner
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.ui.views.DLRProgressBar
import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.input.ValidatedTextField
import com.evtetec.wdpro.support.widget.Loader
import com.evtetec.wdpro.support.widget.TaltaToActionsListener
import contract.ProfileFragmentContract

/**
 * This is the base [ProfileBaseFragment] which provides a lot of utility methods
 * to enable/disable views, progress dialog, and error messages
 */
abstract class ProfileBaseFragment : BaseFragment(), ProfileFragmentContract {
    protected lateinit var accessibilityListener: AccessibilityListener
    protected lateinit var profileManager: ProfileManager
    private lateinit var progressBar: DLRProgressBar
    protected lateinit var taltaToActionsListener: TaltaToActionsListener

    /**
     * The default R.string.empty_string acts as "no title": onViewCreated compares against it and
     * skips pushing a title, so subclasses override with a real string resource.
     */
    protected open fun getHeaderTitle(): Int = R.string.empty_string

    protected fun disableInputFields() {
        // Only these three widget types are passed; any other input widget stays as it was.
        disableViews(ValidatedTextField::class.java, Spinner::class.java, CheckBox::class.java)
    }

    protected fun enableInputFields() {
        enableViews(ValidatedTextField::class.java, Spinner::class.java, CheckBox::class.java)
    }

    protected fun hideProgress() {
        progressBar.dismiss()
    }

    /**
     * Reverse of showProgressLoader: the loader slides down, then after the platform's long
     * animation time (a posted delay, not an animation listener) it is removed and viewToShow
     * slides up into view.
     */
    protected fun hideProgressLoader(viewToShow: View, loader: Loader) {
        loader.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_to_bottom))
        loader.postDelayed({
            loader.visibility = View.GONE
            loader.clearAnimation()
            viewToShow.startAnimation(AnimationUtils.loadAnimation(viewToShow.context, R.anim.pull_up_from_bottom))
            viewToShow.visibility = View.VISIBLE
        }, resources.getInteger(android.R.integer.config_longAnimTime).toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ProfileManager instance
        profileManager = (requireActivity().application as ProfileUIComponentProvider)
                .getProfileUiComponent().profileManager

        // Runs after profileManager is assigned, so a host lacking either interface fails here in
        // onCreate rather than later when a title is set.
        if (activity !is TaltaToActionsListener) {
            throw ClassCastException("Activity must implement TaltaToActionsListener interface")
        }
        taltaToActionsListener = activity as TaltaToActionsListener
        if (activity !is AccessibilityListener) {
            throw ClassCastException("Activity must implement AccessibilityListener interface")
        }
        accessibilityListener = activity as AccessibilityListener
    }

    override fun onPause() {
        super.onPause()
        // Closes whatever dialog the last onResume created so it doesn't stay up over a paused
        // screen.
        progressBar.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Setup progress dialog
        progressBar = DLRProgressBar(requireActivity())
        // Back presses can't close it; only hideProgress or onPause dismisses it.
        progressBar.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerTitle = getHeaderTitle()
        // For example, a subclass returning its own title resource has that text set both as the
        // screen title and as its accessibility description.
        if (headerTitle != R.string.empty_string) {
            taltaToActionsListener.setScreenTitle(getString(headerTitle))
            accessibilityListener.setScreenTitleContentDescription(getString(headerTitle))
        }
    }

    protected fun showProfileErrorLoadingBanner(showProgressOnRetry: Boolean = true) {
        val userSwid = authenticationManager.userSwid

        // Without a user id there is no profile to refetch, so the activity is finished instead of
        // offering a retry.
        if (userSwid != null) {
            Banner.from(
                    getString(R.string.profile_error_loading),
                getString(R.string.profile_error_tag),
                    activity
            ).withRetry().withListener(object : ErrorBannerFragment.ErrorBannerListener {
                override fun onErrorBannerDismiss(tag: String) {
                    // Dismissing rather than retrying closes the host screen entirely.
                    activity?.finish()
                }

                override fun onErrorBannerRetry(tag: String) {
                    // Passing false refetches without raising the modal dialog.
                    if(showProgressOnRetry){
                        showProgress()
                    }
                    profileManager.fetchProfile(userSwid)
                }
            }).show()
        } else {
            requireActivity().finish()
        }
    }

    protected fun showProgress() {
        progressBar.isIndeterminate = true
        progressBar.show()
    }

    /**
     * The loader only appears once viewToHide's slide-down ends, via the animation listener below.
     */
    protected open fun showProgressLoader(viewToHide: View, loader: Loader) {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.pull_down_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                viewToHide.visibility = View.GONE
                viewToHide.clearAnimation()
                loader.startAnimation(AnimationUtils.loadAnimation(loader.context, R.anim.pull_up_from_bottom))
                loader.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        viewToHide.startAnimation(animation)
    }

    protected fun showProgressWithLoaderMessage(loaderMessage: String?) {
        // Message is applied before the dialog is shown so it appears on first display.
        progressBar.setLoaderMessage(loaderMessage)
        showProgress()
    }

    companion object {
        const val PROFILE_ARG = "profile"
        const val AVATAR_ARG = "profile_avatar"
    }
}
