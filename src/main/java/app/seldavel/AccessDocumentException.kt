/*
 * Message-only exception used as the failure for a missing or null document.
 */
package app.seldavel

class AccessDocumentException(message: String) : Exception(message)
