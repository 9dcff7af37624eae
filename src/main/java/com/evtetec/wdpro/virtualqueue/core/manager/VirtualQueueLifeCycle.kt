/*
 * Lifecycle observer that Dagger provides as a single shared instance; its resume and pause
 * callbacks have empty bodies, and both dependencies are wrapped in Lazy, so neither is created
 * unless get() is called.
 */
package com.evtetec.wdpro.virtualqueue.core.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import app.facility4.AppConfigManager
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VirtualQueueLifeCycle @Inject constructor(
    private val authenticationManager: Lazy<AuthenticationManager>,
    private val vendomatic: Lazy<AppConfigManager>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }
}
