/*
 * Lets implementers suspend until the Otto bus posts a login event; the anonymous subscriber
 * registers on creation and unregisters before resuming, so the continuation resumes once, and
 * cancellation also unregisters it.
 */
package com.evtetec.wdpro.ma.support.authentication

import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface MAOnLoginListener {
  suspend fun suspendUntilLogin(bus: Bus) {
    suspendCancellableCoroutine<Unit> { continuation ->
      val loginListener = object {
        init {
          bus.register(this)
        }

        @Subscribe
        fun onLogin(event: ProfileManager.LoginDataEvent) {
          bus.unregister(this)
          continuation.resume(Unit)
        }
      }

      continuation.invokeOnCancellation {
        bus.unregister(loginListener)
      }
    }
  }
}
