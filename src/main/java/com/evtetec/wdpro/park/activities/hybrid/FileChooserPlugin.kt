/*
 * Hands the WebView's file chooser request to a listener and returns its answer. With no listener
 * it returns false, so the request is not taken over here.
 */
package com.evtetec.wdpro.park.activities.hybrid

import android.net.Uri
import android.webkit.ValueCallback
import com.welvilin.ee.ra.rahybrid.model.PluginConfig
import com.welvilin.ee.ra.rahybrid.plugin.Plugin
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.FileChooserDelegable

class FileChooserPlugin(pluginConfig: PluginConfig) : Plugin(pluginConfig),
        FileChooserDelegable {

    override fun getId(): String = "FileChooserPlugin"

    interface FileChooserPluginListener {
        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?): Boolean
    }

    var fileChooserPluginListener: FileChooserPluginListener? = null

    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?): Boolean {
        return fileChooserPluginListener?.onShowFileChooser(filePathCallback) ?: false
    }

    companion object

}
