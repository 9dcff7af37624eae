/*
 * Holds wait-time display values: a background color string and two styled texts, minWait and
 * waitNumber, which callers read only through getters.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class WaitTime implements Serializable {

    private String backgroundColor;
    private TextProperties minWait;
    private TextProperties waitNumber;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public TextProperties getMinWait() {
        return minWait;
    }

    public TextProperties getWaitNumber() {
        return waitNumber;
    }
}
