/*
 * Turns Otto login and logout events into AuthenticationEvent values. It is registered on the bus
 * only while it has active observers, so events sent while inactive are lost. postValue hands the
 * value to the main thread, and the latest value is kept.
 */
package com.evtetec.wdpro.ma.support.authentication

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import javax.inject.Inject

class AuthenticationLiveData @Inject constructor(
    private val bus: Bus
) :
    LiveData<AuthenticationEvent>() {

    override fun onActive() {
        bus.register(this)
    }

    override fun onInactive() {
        bus.unregister(this)
    }

    @Subscribe
    fun onLoggedInEvent(event: ProfileManager.LoginDataEvent) {
        postValue(AuthenticationEvent.GuestLoggedIn)
    }

    @Subscribe
    fun onLoggedOutEvent(event: ProfileManager.LogoutDataEvent) {
        postValue(AuthenticationEvent.GuestLoggedOut)
    }
}
