/*
 * Exposes a nullable MapDataResult, so callers must handle having none.
 */
package app.detailmap

interface DetailMapProvider {
    fun getContract(): finder.map.MapDataResult?
}
