/*
 * Fetches remote configuration through the API client, stores it through Vendomatic, and wraps the
 * outcome in a RemoteConfigEvent; the cache controls inherited from CacheContextModifier throw
 * when called.
 */
package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.dlog.DLog;

import java.io.IOException;

import javax.inject.Inject;

public class RemoteConfigManagerImpl implements RemoteConfigManager {
    private RemoteConfigApiClient apiClient;
    private Vendomatic vendomatic;

    @Inject
    public RemoteConfigManagerImpl(RemoteConfigApiClient apiClient, Vendomatic vendomatic) {
        this.apiClient = apiClient;
        this.vendomatic = vendomatic;
    }

    @Override
    public RemoteConfigEvent fetchConfiguration() {
        // The event is always returned: on success it carries the fetched config, and on an
        // IOException it carries the exception instead.
        RemoteConfigEvent event = new RemoteConfigEvent();
        try {
            RemoteConfig remoteConfig = apiClient.fetchConfiguration();
            // Saving precedes setResult, so an IOException while saving leaves only the exception
            // on the event.
            vendomatic.saveConfiguration(remoteConfig);
            event.setResult(remoteConfig);
        } catch (IOException e) {
            DLog.e(e, "Error getting vendomatic config");
            event.setException(e);
        }
        return event;
    }

    @Override
    public RemoteConfigManager noCache() {
        // Calling noCache or preload always throws, so callers can only use fetchConfiguration
        // directly.
        throw new UnsupportedOperationException();
    }

    @Override
    public RemoteConfigManager preload() {
        throw new UnsupportedOperationException();
    }
}
