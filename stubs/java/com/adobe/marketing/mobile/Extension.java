// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no
// registry serves: the base of an extension.
// Each stand-in extension class is its own EXTENSION.
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {
    }
}
