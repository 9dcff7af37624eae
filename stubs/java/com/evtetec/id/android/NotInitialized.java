// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

public class NotInitialized extends RuntimeException {
    public NotInitialized() {
        super("OneID is not initialized");
    }
}
