package com.evtetec.wdpro.profile_ui.authentication

class OAuthNotifier private constructor(builder: OAuthNotifier.Builder) {

    /**
     * This is the builder's own list, not a copy; adding to that builder after build() changes
     * this notifier's listeners too.
     */
    private val listeners: List<OAuthListener> = builder.listeners

    class Builder {
        internal val listeners: MutableList<OAuthListener> = ArrayList()

        fun addOAuthListener(listener: OAuthListener): Builder {
            listeners.add(listener)
            return this
        }

        fun build(): OAuthNotifier {
            return OAuthNotifier(this)
        }
    }

    /**
     * It will notify all the subscribers in a separate Thread that there was a log in.
     */
    fun notifySubscribersLogIn() {
        // One new thread per listener per event, so there is no order between listeners or between
        // successive events. An exception in one listener ends only its own thread.
        for (listener in listeners) {
            SubscriberThread(listener, SubscriberThread.LOG_IN_ACTION).start()
        }
    }

    /**
     * Notifies all the subscribers in a separate Thread that there was a log out.
     */
    fun notifySubscribersLogOut() {
        for (listener in listeners) {
            SubscriberThread(listener, SubscriberThread.LOG_OUT_ACTION).start()
        }
    }

    /**
     * Notifies all the subscribers in a separate Thread that there was a log out from the current app.
     */
    fun notifySubscribersLogOutFromCurrentApp() {
        for (listener in listeners) {
            SubscriberThread(listener, SubscriberThread.LOG_OUT_FROM_CURRENT_APP_ACTION).start()
        }
    }

    class SubscriberThread(private val listener: OAuthListener, private val action: String) : Thread() {

        override fun run() {
            // An unrecognised action string does nothing.
            when (action) {
                LOG_OUT_FROM_CURRENT_APP_ACTION -> listener.onLogoutFromCurrentApp()
                LOG_IN_ACTION -> listener.onLogin()
                LOG_OUT_ACTION -> listener.onLogout()
            }
        }

        companion object {

            /** An action identifying a log in event.  */
            const val LOG_IN_ACTION = "LOG_IN_ACTION"

            /** An action identifying a log out event.  */
            const val LOG_OUT_ACTION = "LOG_OUT_ACTION"

            /** An action identifying a log out from the current app event.  */
            const val LOG_OUT_FROM_CURRENT_APP_ACTION = "LOG_OUT_FROM_CURRENT_APP_ACTION"
        }
    }
}
