package com.welvilin.ee.ra.rahybrid.plugin.capabilities;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * A plugin that answers the page's file input; true when it took the request.
 */
public interface FileChooserDelegable {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
}
