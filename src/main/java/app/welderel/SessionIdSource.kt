/*
 * Source of a session id, which may throw IOException while fetching it.
 */
package app.welderel

import java.io.IOException

interface SessionIdSource {

    @get:Throws(IOException::class)
    val sessionId: String
}
