package com.evtetec.hkdlprofile.hkdlauthentication;

/**
 * Specifies the callbacks notified about the result of a user login.
 */
public interface HKDLLoginListener {

    /**
     * HKDLLoginStatusNotifier calls this on a new thread, never on the notifying thread.
     */
    void onLogin(String xid);

    void onError(String error);
}
