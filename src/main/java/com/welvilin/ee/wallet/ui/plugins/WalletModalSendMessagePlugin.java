package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.WebMessageSender;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageSendable;

/**
 * Reports to the page, under the "modalResult" message name, the button that the guest chose on
 * the modal that {@link WalletModalTriggerPlugin} shows.
 */
public class WalletModalSendMessagePlugin extends Plugin implements WebMessageSendable {
    private WebMessageSender messageSender;

    public WalletModalSendMessagePlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
    }

    public void sendModalResult(String button) {
        messageSender.send("modalResult", button);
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
        return WalletModalSendMessagePlugin.class.getSimpleName();
    }
}
