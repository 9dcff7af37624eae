/*
 * Read-only source of a push token, which may be null.
 */
package app.marketing

interface PushTokenSource {
    fun getToken(): String?
}
