/*
 * Holds one serializable string, the web icon, that MagicAccessCard keeps as its card-face
 * mappings.
 */
package com.evtetec.hkdlprofile.model;

import java.io.Serializable;

public class CardFaceMappings implements Serializable {

    private String webIcon;

    public String getWebIcon() {
        return webIcon;
    }

    public void setWebIcon(String webIcon) {
        this.webIcon = webIcon;
    }
}
