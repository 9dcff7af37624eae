package com.evtetec.wdpro.commons;

/**
 * The map configuration that the dashboard and the location checks are handed: the park's bounds.
 */
public interface MapConfiguration extends MapBoundsConfig {
}
