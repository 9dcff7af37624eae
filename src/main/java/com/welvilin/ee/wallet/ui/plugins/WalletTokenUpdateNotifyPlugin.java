/*
 * Pushes a token string to the page as one message, through the sender set by setMessageSender;
 * getId returns the simple class name.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;

/**
 * Tells the page the wallet token under the "walletTokenUpdate" message name, so that it uses the new one
 * without reloading.
 */
public class WalletTokenUpdateNotifyPlugin extends Plugin implements WebMessageSendable {
    /**
     * Whoever calls setMessageSender supplies this; the class only stores it and sends through it.
     */
    private WebMessageSender messageSender;

    public WalletTokenUpdateNotifyPlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
    }

    public void notifyTokenUpdate(String token) {
        // messageSender stays null until setMessageSender runs, so calling this first throws
        // NullPointerException.
        messageSender.send("walletTokenUpdate", token);
    }

    @Override
    public WebMessageSender getMessageSender() {
        return messageSender;
    }

    @Override
    public void setMessageSender(WebMessageSender messageSender) {
        this.messageSender = messageSender;
    }

    @Override
    public String getId() {
        return WalletTokenUpdateNotifyPlugin.class.getSimpleName();
    }
}
