package com.evtetec.hkdlprofile.hkdlauthentication;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used to notify OAuth subscribers to information related to user login state
 *
 */
public class HKDLOAuthNotifier {

    /**
     * This is the builder's list itself, so adding to the builder after build() also changes who
     * this notifier reaches.
     */
    private List<OAuthListener> listeners;

    private HKDLOAuthNotifier(Builder builder) {
        listeners = builder.listeners;
    }

    /**
     * notify all the registered observers that a log in action has been performed with success.
     */
    public void notifySubscribersLogIn() {
        // Each listener gets its own new thread, so callbacks run asynchronously and in no
        // guaranteed order, and this method returns at once.
        for (final OAuthListener listener : listeners) {
            new SubscriberThread(listener, SubscriberThread.LOG_IN_ACTION).start();
        }
    }

    /**
     * notify all the registered observers that a log out has been requested
     */
    public void notifySubscribersLogOut() {
        for (final OAuthListener listener : listeners) {
            new SubscriberThread(listener, SubscriberThread.LOG_OUT_ACTION).start();
        }
    }

    /**
     * notify all the registered observers that a log out has been requested but originated from the current app
     */
    public void notifySubscribersLogOutFromCurrentApp() {
        // Only onLogoutFromCurrentApp is called here, not onLogout, so listeners that need both
        // cases must handle both callbacks.
        for (final OAuthListener listener : listeners) {
            new SubscriberThread(listener, SubscriberThread.LOG_OUT_FROM_CURRENT_APP_ACTION).start();
        }
    }

    public static class Builder {

        private List<OAuthListener> listeners = new ArrayList<>();

        public Builder addOAuthListener(OAuthListener listener) {
            this.listeners.add(listener);
            return this;
        }

        public HKDLOAuthNotifier build() {
            return new HKDLOAuthNotifier(this);
        }

    }

    static class SubscriberThread extends Thread {

        static final String LOG_IN_ACTION = "LOG_IN_ACTION";
        static final String LOG_OUT_ACTION = "LOG_OUT_ACTION";
        static final String LOG_OUT_FROM_CURRENT_APP_ACTION = "LOG_OUT_FROM_CURRENT_APP_ACTION";

        private OAuthListener listener;
        private final String action;

        SubscriberThread(OAuthListener listener, String action) {
            this.listener = listener;
            this.action = action;
        }

        @Override
        public void run() {
            // Actions are compared with equals. An unrecognised action string runs no callback and
            // does not fail.
            if (LOG_IN_ACTION.equals(action)) {
                listener.onLogin();
            } else if (LOG_OUT_ACTION.equals(action)) {
                listener.onLogout();
            } else if (LOG_OUT_FROM_CURRENT_APP_ACTION.equals(action)) {
                listener.onLogoutFromCurrentApp();
            }
        }
    }
}
