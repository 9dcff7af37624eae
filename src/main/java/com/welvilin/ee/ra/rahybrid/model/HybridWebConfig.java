package com.welvilin.ee.ra.rahybrid.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid web configuration as read from JSON: its id, the plugins it turns on and its entry
 * points.
 */
public class HybridWebConfig {

    private String id;
    private List<PluginConfig> plugins;
    private List<EntryPointsConfig> entryPoints;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<PluginConfig> getPlugins() {
        if (plugins == null) {
            plugins = new ArrayList<>();
        }
        return plugins;
    }

    public void setPlugins(List<PluginConfig> plugins) {
        this.plugins = plugins;
    }

    public List<EntryPointsConfig> getEntryPoints() {
        if (entryPoints == null) {
            entryPoints = new ArrayList<>();
        }
        return entryPoints;
    }

    public void setEntryPoints(List<EntryPointsConfig> entryPoints) {
        this.entryPoints = entryPoints;
    }
}
