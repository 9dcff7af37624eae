package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An annual pass whose blockout calendar can be shown, with the web page that explains it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockoutDisneyPass implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String displayName;
    private String webViewLink;
    private String webViewTitle;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getWebViewLink() {
        return webViewLink;
    }

    public String getWebViewTitle() {
        return webViewTitle;
    }
}
