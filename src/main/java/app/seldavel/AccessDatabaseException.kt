/*
 * Message-only exception that CBResultFlow emits as a failure when the list is null.
 */
package app.seldavel

class AccessDatabaseException(message: String) : Exception(message)
