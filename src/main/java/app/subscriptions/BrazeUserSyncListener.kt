/*
 * Registers itself on the Otto bus when constructed and, on each successful account-creation
 * event, passes the event's payload to brazeHelper.changeUser.
 */
package app.subscriptions

import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import analytics3.BrazeService

import profile.subscriptions.SubscriptionListener

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrazeUserSyncListener @Inject constructor(
  bus: Bus, private val brazeHelper: BrazeService,
  private val subscriptionListsListeners: Set<@JvmSuppressWildcards SubscriptionListener>
) {

  init {
    bus.register(this)
  }

  @Subscribe
  fun onCreateAccountDataEvent(event: ProfileManager.CreateAccountDataEvent) {
    // Failed events are skipped; a payload that is not a String makes the cast throw.
    if (event.isSuccess) brazeHelper.changeUser(event.payload as String)
  }
}
