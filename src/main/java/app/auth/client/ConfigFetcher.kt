package app.auth.client

import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import app.config.RemoteAppConfig
import java.io.IOException

/**
 * Retrieves application configuration data.
 */
interface ConfigFetcher {
    /**
     * Reads the app configuration.
     */
    @Cacheable
    @Throws(IOException::class)
    fun fetch(): RemoteAppConfig
}
