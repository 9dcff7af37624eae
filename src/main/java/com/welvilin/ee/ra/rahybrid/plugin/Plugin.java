package com.welvilin.ee.ra.rahybrid.plugin;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;

/**
 * A unit of native behaviour that a hybrid coordinator hands its page's events to. Subclasses are
 * made by the coordinator through their one-argument (PluginConfig) constructor and found by id.
 */
public abstract class Plugin {

    private final PluginConfig config;

    public Plugin(PluginConfig config) {
        this.config = config;
    }

    public abstract String getId();

    public PluginConfig getConfig() {
        return config;
    }
}
