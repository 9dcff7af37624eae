/*
 * Lets the user pick an avatar by linking the shared avatar-selector base fragment to an injected
 * AvatarSelectorPresenter. onAttach stores the context, and injectAndExtractArgs later uses it to
 * get the presenter from the application's profile UI component. The presenter is bound in
 * onResume and released in onPause. A selection goes out through updateAvatar to sendUIAvatar, and
 * the presenter replies through close, renderError or setUiAvatarValue. The avatar list comes in
 * as an Otto event and is handed to the base class.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view

import android.content.Context
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter.AvatarSelectorPresenter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.ui.fragments.BaseAvatarSelectorFragment
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils
import com.squareup.otto.Subscribe
import javax.inject.Inject

class AvatarSelectorFragment : BaseAvatarSelectorFragment(), AvatarSelectorView, AvatarDismissListener {

    companion object {
        private const val CANCEL_AVATAR_SELECTION = "CancelAvatarSelection"

        @JvmStatic
        fun newInstance(): AvatarSelectorFragment {
            return AvatarSelectorFragment()
        }
    }

    /**
     * Set only in onAttach, so any use of it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityContext: Context

    @Inject
    lateinit var presenter: AvatarSelectorPresenter

    private var currentUiAvatar: UiAvatar? = null
    /**
     * Throws ClassCastException if the Application does not implement ProfileUIComponentProvider.
     */
    override fun injectAndExtractArgs() {
        (activityContext.applicationContext as ProfileUIComponentProvider).profileUiComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activityContext = context
    }

    override fun setUiAvatarValue(avatar: UiAvatar?) {
        this.currentUiAvatar = avatar
    }

    override fun updateAvatar(selectedAvatar: UiAvatar) {
        presenter.sendUIAvatar(selectedAvatar)
    }

    override fun close() {
        activity?.finish()
    }

    override fun renderError() {
        onFailedUpdateAvatar()
    }

    @Subscribe
    override fun showAllAvatars(event: ProfileManager.FetchAllAvatarsEvent) {
        // This cast is unchecked, and a null payload becomes an empty list, so the base class
        // always receives a non-null list.
        val payload = event.payload as List<UiAvatar>? ?: emptyList()
        super.onFetchAllAvatars(event.isSuccess, payload)
    }

    /**
     * A null current avatar or a default avatar leaves currentAvatarId unchanged. Otherwise it is
     * set to whatever AvatarUtils.splitAvatarId returns for the avatar id.
     */
    override fun setCurrentAvatarInformation() {
        currentUiAvatar?.let { avatar ->
            if (!isDefaultAvatar(avatar)) {
                currentAvatarId = AvatarUtils.splitAvatarId(avatar.id)
            }
        }
    }

    /**
     * Sends the cancel action, using the helper's default context with link.category set to
     * "Profile".
     */
    override fun onAvatarDismiss() {
        val actionAnalytics = analyticsHelper.getDefaultContext()
        actionAnalytics["link.category"] = "Profile"
        analyticsHelper.trackAction(CANCEL_AVATAR_SELECTION, actionAnalytics)
    }

    override fun trackUpdateAvatarAnalytics(selectedAvatar: UiAvatar) {
        presenter.trackUpdateAvatarAction(selectedAvatar)
    }

    /**
     * The view is attached before register and init. onPause undoes this in reverse order: it
     * unregisters, then detaches.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        presenter.register()
        presenter.init()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
        presenter.detachView()
    }

}
