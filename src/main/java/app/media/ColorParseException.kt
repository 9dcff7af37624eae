/*
 * Wraps a colour-parse failure together with its underlying cause.
 */
package app.media

class ColorParseException(message: String, cause: Throwable) : Exception(message, cause)
