package com.evtetec.id.android;

/**
 * The result type of a call whose answer carries nothing (e.g. logout).
 */
public final class DIDEmpty {
    private DIDEmpty() {
    }
}
