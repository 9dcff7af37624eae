package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

/**
 * Manager that performs various actions associated with the Vendomatic
 * Remote Config Service, including: getting Remote Config data from, and
 * caching Remote Config data in, Vendomatic Remote Config
 */
public interface RemoteConfigManager extends CacheContextModifier<RemoteConfigManager> {
    /**
     * Carries either the fetched RemoteConfig or the exception, so fetchConfiguration reports
     * failure through the event rather than by throwing.
     */
    class RemoteConfigEvent extends ResponseEvent<RemoteConfig> {}

    /**
     * Makes API call and caches the response data in Vendomatic Remote Config.
     *
     * @return The resulting remote config data
     */
    @UIEvent
    RemoteConfigEvent fetchConfiguration();
}
