package com.evtetec.id.android;

/**
 * Network reachability as the SDK hears of it.
 */
public final class DIDReachability {
    private DIDReachability() {
    }

    /** Told when the network comes back (true) or goes away (false). */
    public interface DIDReachabilityListener {
        void onNetworkReachabilityChange(boolean reachable);
    }
}
