/*
 * Presenter for the avatar selector screen. It receives ProfileManager events through the Otto bus
 * passed to BasePresenter and forwards them to the view. It sends the user's chosen avatar to
 * ProfileManager and records an analytics action. On init it loads the current avatar from the
 * aggregated profile. The Rx subscription for that load lives in a CompositeDisposable that is
 * disposed in detachView. Every result reaches the view only while it is attached.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.presenter

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorView
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.mvp.BasePresenter
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils
import com.google.common.collect.Maps
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class AvatarSelectorPresenter @Inject constructor(
    var bus: Bus,
    var authenticationManager: AuthenticationManager,
    var profileManager: ProfileManager,
    var analyticsHelper: AnalyticsHelper
) : BasePresenter<AvatarSelectorView>(bus) {

    /**
     * A disposed CompositeDisposable disposes anything added later right away. Loads started after
     * detachView on this instance are therefore cancelled at once.
     */
    private val composeDisposable = CompositeDisposable()

    override fun detachView() {
        super.detachView()
        composeDisposable.dispose()
    }

    override fun init() {
        super.init()
        // The load runs only if a view is already attached when init is called.
        updateCurrentUIAvatar()
    }

    @Suppress("unused")
    @Subscribe
    fun onFetchAllAvatars(event: ProfileManager.FetchAllAvatarsEvent) {
        // Events that arrive while no view is attached are dropped, not queued.
        if (isViewAttached()) {
            view?.showAllAvatars(event)
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onUpdateAvatar(event: ProfileManager.UpdateAvatarEvent) {
        if (isViewAttached()) {
            // On success the screen closes. On failure it stays open and shows an error.
            if (event.isSuccess) {
                view?.close()
            } else {
                view?.renderError()
            }
        }
    }

    fun sendUIAvatar(selectedAvatar: UiAvatar) {
        val userSwid = authenticationManager.userSwid
        // With no swid nothing is sent, and this method gives the view no feedback.
        if (userSwid != null) {
            profileManager.updateAvatar(userSwid, selectedAvatar)
        }
    }

    fun trackUpdateAvatarAction(selectedAvatar: UiAvatar) {
        // For an avatar named Foo, this sends selfservice.name "ChangeAvatar:Foo" and the
        // character entry "Foo". Start and end are both flagged "1".
        analyticsHelper.trackAction(
            ACTION_SELECT_AVATAR,
            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY,
            Maps.immutableEntry(SELF_SERVICE_START, "1"),
            Maps.immutableEntry(SELF_SERVICE_END, "1"),
            Maps.immutableEntry(SELF_SERVICE_NAME, "ChangeAvatar:".plus(selectedAvatar.name)),
            Maps.immutableEntry(CHARACTER_NAME, selectedAvatar.name)
        )
    }

    fun updateCurrentUIAvatar() {
        if (isViewAttached()) {
            // Results are observed on the main thread because they update the view. An error
            // handler must be given: without one, RxJava routes errors to its global handler,
            // which crashes by default.
            profileManager.getAggregatedProfileAsync().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A profile with no avatar passes null to the view. Otherwise the avatar is
                    // converted to a UiAvatar through AvatarUtils.
                    view?.setUiAvatarValue(
                        it.getAvatar()?.let {
                            AvatarUtils.uiAvatarFromAvatar().apply(it)
                        }
                    )
                },
                    {
                        // errors are ignored
                    })
                .addTo(composeDisposable)

        }
    }
}

/**
 * These keys and the action name are sent to analyticsHelper exactly as spelled. Changing any of
 * them changes what is reported.
 */
private const val CHARACTER_NAME = "caracter.name"

private const val ACTION_SELECT_AVATAR = "SelectAvatar"

private const val SELF_SERVICE_START = "selfservice.start"

private const val SELF_SERVICE_END = "selfservice.end"

private const val SELF_SERVICE_NAME = "selfservice.name"
