/*
 * Looks up map data sources in an injected provider map.
 */
package app.map2

import javax.inject.Inject
import javax.inject.Provider

class MapDataSourceRouter @Inject constructor(
    private val genericMapDataSources: Map<String, @JvmSuppressWildcards Provider<MapDataSource>>
) : MapDataSourceFactory {

    override fun getDataSource(mapType: String): MapDataSource {
        // getValue throws NoSuchElementException for an unregistered mapType.
        return genericMapDataSources.getValue(mapType).get()
    }
}
