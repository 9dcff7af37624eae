/*
 * Provides one app-wide InvocationCache backed by a SimpleInvocationCacheLoader.
 */
package app.di

import app.facility4.CacheTtlConfigUtil
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class InvocationCacheModule {

    @Provides
    @Singleton
    fun provideInvocationCache(cacheTTlConfigUtil: CacheTtlConfigUtil): com.evtetec.wdpro.midichlorian.InvocationCache {
        val cacheLoader = SimpleInvocationCacheLoader()
        // Caps the cache at 10000 entries and expires each entry five minutes after it is written;
        // both limits are fixed in this string.
        val cacheSpec = CacheSpec(
            "maximumSize=10000,expireAfterWrite=5m"
        )
        return InvocationCache(cacheLoader, cacheSpec)
    }
}
