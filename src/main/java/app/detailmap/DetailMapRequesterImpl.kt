/*
 * Answers each request at once on the calling thread, passing the callback the same MapDataResult
 * built with three nulls when this instance was created.
 */
package app.detailmap

import android.content.Context
import finder.map.MapDataResult
import javax.inject.Inject

class DetailMapRequesterImpl @Inject constructor(
    private val context: Context
) : DetailMapRequester {

    private var _mapDetailContract = MapDataResult(null, null, null)

    override fun requestDetailMapContract(callback: DetailMapCallback) {
        callback.onDetailMapContract(_mapDetailContract)
    }
}
