/*
 * Carries the color and status bar style values of a campaign screen as raw strings. The getters
 * return them unparsed and unvalidated, so any color parsing happens in callers.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class Background implements Serializable {

    /**
     * The two ends of a gradient, kept as separate fields with separate getters.
     */
    private String gradientColor1;
    private String gradientColor2;
    private String groutColor;
    private String shadowColor;
    private String statusBarColor;
    /**
     * A text style value, not a color, although it sits among the color fields.
     */
    private String statusBarTextStyle;

    public String getGradientColor1() {
        return gradientColor1;
    }

    public String getGradientColor2() {
        return gradientColor2;
    }

    public String getGroutColor() {
        return groutColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getStatusBarTextStyle() {
        return statusBarTextStyle;
    }
}
