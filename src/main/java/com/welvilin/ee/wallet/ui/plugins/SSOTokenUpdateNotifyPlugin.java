package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;

/**
 * Tells the page the guest's SSO access token under the "ssoTokenUpdate" message name, so that it uses the new one
 * without reloading.
 */
public class SSOTokenUpdateNotifyPlugin extends Plugin implements WebMessageSendable {
    private WebMessageSender messageSender;

    public SSOTokenUpdateNotifyPlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
    }

    public void notifyTokenUpdate(String token) {
        messageSender.send("ssoTokenUpdate", token);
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
        return SSOTokenUpdateNotifyPlugin.class.getSimpleName();
    }
}
