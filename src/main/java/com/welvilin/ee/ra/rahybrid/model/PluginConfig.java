/*
 * Holds one plugin's id and settings map; the factory looks entries up by id and builds an empty
 * one when the configuration has none.
 */
package com.welvilin.ee.ra.rahybrid.model;

import java.util.Collections;
import java.util.Map;

/**
 * A plugin named in a hybrid web configuration, with its settings.
 */
public class PluginConfig {

    private String id;
    private Map<String, Object> config;

    public PluginConfig() {
    }

    public PluginConfig(String id, Map<String, Object> config) {
        this.id = id;
        this.config = config;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, Object> getConfig() {
        // Never returns null: an unset map reads as an immutable empty map, so callers cannot add
        // to it.
        return config == null ? Collections.<String, Object>emptyMap() : config;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }
}
