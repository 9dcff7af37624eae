/*
 * Bundles the map's pin, list, configuration and version-error results, each one optional.
 */
package finder.map

data class MapDataResult @JvmOverloads constructor(
    val mapData: List<MapPinModel>? = null,
    val mapListData: MapListData? = null,
    val mapConfiguration: MapConfiguration? = null,
    val versionError : VersionError? = null
)
