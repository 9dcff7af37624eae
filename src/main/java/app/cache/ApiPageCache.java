/*
 * Fetches the remote app config, saves it through the config manager, and returns it in a result
 * event, or the I/O failure instead; noCache and preload only throw.
 */
package app.cache;

import java.io.IOException;

import javax.inject.Inject;

import app.config.RemoteAppConfig;
import app.auth.client.ConfigFetcher;
import app.facility4.AppConfigManager;

public class ApiPageCache implements PageCache {

	private ConfigFetcher apiClient;

	private AppConfigManager vendomatic;

	@Inject
	public ApiPageCache(ConfigFetcher apiClient, AppConfigManager vendomatic) {
		this.apiClient = apiClient;
		this.vendomatic = vendomatic;
	}

	@Override
	public PageCache.PageResult load() {
		final PageCache.PageResult result = new PageCache.PageResult();
		try {
			RemoteAppConfig cfg = apiClient.fetch();

			// Saving comes before setResult, so if fetch throws, nothing is saved and the result
			// carries only the exception.
			vendomatic.saveAppConfig(cfg);
			result.setResult(cfg);

		} catch ( final IOException io ) {
			result.setException(io);
		}
		return result;
	}

	@Override
	public PageCache noCache() {
		throw new UnsupportedOperationException();
	}

	@Override
	public PageCache preload() {
		throw new UnsupportedOperationException();
	}
}
