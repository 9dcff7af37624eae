/*
 * Wraps the lightbox secondary sign-in in a cold flow that emits one login result and then closes;
 * each collection starts a new sign-in, subscribed on the IO scheduler.
 */
package com.evtetec.wdpro.ma.support.authentication

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class MALoginNavigatorImpl @Inject constructor(
  private val lightBoxSessionManager: LightBoxSessionManager
) : MALoginNavigator {

  override fun requestReAuthentication(): Flow<MALoginNavigator.LoginResult> =
    callbackFlow {
      // A success value gives SUCCESS, while completing empty or failing gives FAILED; a failure
      // also closes the flow with its exception.
      val disposable: Disposable = lightBoxSessionManager.startSecondarySignIn()
        .subscribeOn(Schedulers.io())
        .subscribeBy(
          onError = { exception ->
            trySend(MALoginNavigator.LoginResult.FAILED)
            close(exception)
          },
          onComplete = {
            trySend(MALoginNavigator.LoginResult.FAILED)
            close()
          },
          onSuccess = {
            it.toString()
            trySend(MALoginNavigator.LoginResult.SUCCESS)
            close()
          }
        )

      // Disposing here stops the sign-in subscription when the collector stops early.
      awaitClose {
        disposable.dispose()
      }
    }
}
