/*
 * Receives the MapDataResult that a DetailMapRequester hands back from requestDetailMapContract.
 */
package app.detailmap

import finder.map.MapDataResult

interface DetailMapCallback {

    fun onDetailMapContract(detailMapContract: MapDataResult)

}
