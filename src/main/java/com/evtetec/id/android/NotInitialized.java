// The OneID sign-in API (see OneID.java): thrown by OneID.shared() before OneID.initialize.
package com.evtetec.id.android;

public class NotInitialized extends RuntimeException {
    public NotInitialized() {
        super("OneID is not initialized");
    }
}
