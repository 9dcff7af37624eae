/*
 * Holds the age band enum, whose only value is ADULT.
 */
package com.evtetec.id.android.constants;

public final class DIDAgeBand {
    public enum AgeBand { ADULT }
}
