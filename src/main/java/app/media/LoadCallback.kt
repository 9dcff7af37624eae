/*
 * Reports how a load ended, either with an exception or as a success.
 */
package app.media

interface LoadCallback {
    fun onError(e: Exception)

    fun onSuccess()
}
