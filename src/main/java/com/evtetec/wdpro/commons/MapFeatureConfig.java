package com.evtetec.wdpro.commons;

/**
 * Marks the configuration that the map features read; the app's map configuration implements it.
 */
public interface MapFeatureConfig {
}
