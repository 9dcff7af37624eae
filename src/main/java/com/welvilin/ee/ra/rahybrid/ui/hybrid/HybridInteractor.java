package com.welvilin.ee.ra.rahybrid.ui.hybrid;

import com.welvilin.ee.ra.rahybrid.WebViewBridge;

/**
 * What the screen of a hybrid fragment reaches through it: the navigation side, whose bridge takes
 * handlers for page messages that no plugin handles.
 */
public final class HybridInteractor {

    private final NavigationInteractor navigationInteractor;

    HybridInteractor(WebViewBridge webViewBridge) {
        navigationInteractor = new NavigationInteractor(webViewBridge);
    }

    public NavigationInteractor getNavigationInteractor() {
        return navigationInteractor;
    }

    public static final class NavigationInteractor {

        private final WebViewBridge webViewBridge;

        NavigationInteractor(WebViewBridge webViewBridge) {
            this.webViewBridge = webViewBridge;
        }

        public WebViewBridge getWebViewBridge() {
            return webViewBridge;
        }
    }
}
