/*
 * Forwards Android activity resume and destroy callbacks to a set of registered listeners through
 * one process-wide instance. register hooks the Application's lifecycle callbacks once; listeners
 * can be added or removed at any time, but none are called until register has run. The listener
 * set is guarded by the instance's monitor, and callbacks copy it under that lock before
 * notifying.
 */
package app.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppLifecycleProvider {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so only one instance is ever created.
         */
        private val instanceLazy:Lazy<AppLifecycleProvider> = lazy { AppLifecycleProvider() }
        val instance:AppLifecycleProvider get() = instanceLazy.value
    }

    private var registered = false
    private val listeners:MutableSet<Listener> = mutableSetOf()

    @Synchronized
    fun addListener(listener:Listener){
        listeners.add(listener)
    }

    /**
     * Repeated calls do nothing, so the lifecycle callbacks are registered with at most one
     * Application.
     */
    @Synchronized
    fun register(app: Application) {
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks(this))
    }

    @Synchronized
    fun removeListener(listener:Listener){
        listeners.remove(listener)
    }



    private class LifecycleCallbacks(
        private val provider: AppLifecycleProvider,
    ) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, instance: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}


        override fun onActivityResumed(activity: Activity) {
            // The copy is taken under the lock and listeners are called outside it, so a listener
            // can remove itself during the call without a concurrent modification error.
            synchronized(provider) { provider.listeners.toList() }.forEach{ it.onActivityResumed(activity)}
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(provider) { provider.listeners.toList() }.forEach{ it.onActivityDestroyed(activity)}
        }
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    }

    interface Listener{
        fun onActivityResumed(activity: Activity)
        fun onActivityDestroyed(activity: Activity)
    }
}
