/*
 * Picks a MapDataSource by a map type string key.
 */
package app.map2

interface MapDataSourceFactory {
    fun getDataSource(mapType: String): MapDataSource
}
