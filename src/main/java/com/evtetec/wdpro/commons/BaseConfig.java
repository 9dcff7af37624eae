package com.evtetec.wdpro.commons;

/**
 * The base of the app's build config (the object that {@link AppConfig#getBuildConfig()} hands
 * out): the app's config class adds its settings to it.
 */
public class BaseConfig {
}
