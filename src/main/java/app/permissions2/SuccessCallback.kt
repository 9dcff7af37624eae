/*
 * Notified when device location settings already satisfy the request.
 */
package app.permissions2

interface SuccessCallback {
    fun onSuccess()
}
