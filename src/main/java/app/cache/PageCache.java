/*
 * Declares a cache whose load returns a result event carrying a RemoteAppConfig, plus the modifier
 * methods inherited from CacheContextModifier.
 */
package app.cache;

import com.evtetec.wdpro.commons.ResultEvent;
import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;

import app.config.RemoteAppConfig;

public interface PageCache extends CacheContextModifier<PageCache> {

	@UIEvent
	PageResult load();

	/**
	 * Result event whose payload type is RemoteAppConfig.
	 */
	class PageResult extends ResultEvent<RemoteAppConfig> {}

}
