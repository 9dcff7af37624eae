package com.evtetec.hkdlprofile.hkdlauthentication;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class used to notify login subscribers to information related to user login state
 *
 */
public class HKDLLoginStatusNotifier {

    /**
     * This is the builder's own list, not a copy, so listeners added to the builder after build()
     * are also notified.
     */
    private List<HKDLLoginListener> listeners;

    private HKDLLoginStatusNotifier(Builder builder) {
        listeners = builder.listeners;
    }

    /**
     * notify all the registered observers that a log in action has been performed with success.
     */
    public void notifySubscribersLogIn(String data) {
        // Each listener gets its own new thread, so callbacks run concurrently and in no set
        // order, and this method returns before any of them finishes.
        for (final HKDLLoginListener listener : listeners) {
            new SubscriberThread(listener, SubscriberThread.LOG_IN_ACTION, data).start();
        }
    }

    /**
     * notify all the registered observers that a log in action has failed.
     */
    public void notifySubscribersLoginError(String error) {
        for (final HKDLLoginListener listener : listeners) {
            new SubscriberThread(listener, SubscriberThread.LOG_IN_ERROR_ACTION, error).start();
        }
    }

    public static class Builder {

        private List<HKDLLoginListener> listeners = new ArrayList<>();

        public Builder addOAuthListener(HKDLLoginListener listener) {
            this.listeners.add(listener);
            return this;
        }

        public HKDLLoginStatusNotifier build() {
            return new HKDLLoginStatusNotifier(this);
        }

    }

    static class SubscriberThread extends Thread {

        static final String LOG_IN_ACTION = "LOG_IN_ACTION";
        static final String LOG_IN_ERROR_ACTION = "LOG_IN_ERROR_ACTION";


        private HKDLLoginListener listener;
        private final String action;
        private final String message;

        SubscriberThread(HKDLLoginListener listener, String action, String message) {
            this.listener = listener;
            this.action = action;
            this.message = message;
        }

        @Override
        public void run() {
            // These are two separate checks, but the constants differ, so at most one callback
            // runs. Any other action string runs none.
            if (LOG_IN_ACTION.equals(action)) {
                listener.onLogin(message);
            }
            if (LOG_IN_ERROR_ACTION.equals(action)) {
                listener.onError(message);
            }
        }
    }
}
