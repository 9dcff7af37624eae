// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: a request for the content of
// a location (mbox), with the content to use when no offer comes.
package com.adobe.marketing.mobile;

public final class TargetRequest {
    final String mboxName;
    final TargetParameters parameters;
    final String defaultContent;
    final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters parameters, String defaultContent, AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.parameters = parameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }
}
