/*
 * Requests a MapDataResult and delivers it through the given DetailMapCallback.
 */
package app.detailmap

interface DetailMapRequester {

    fun requestDetailMapContract(callback: DetailMapCallback)

}
