/*
 * Declares how the remote configuration is fetched: fetchConfiguration returns the result wrapped
 * in a RemoteConfigEvent response event and carries the UIEvent annotation.
 */
package com.evtetec.wdpro.park.manager;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

public interface RemoteConfigManager extends CacheContextModifier<RemoteConfigManager> {

    class RemoteConfigEvent extends ResponseEvent<RemoteConfig> {

    }

    @UIEvent
     RemoteConfigEvent fetchConfiguration();
}
