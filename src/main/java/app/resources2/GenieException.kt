/*
 * An Exception subclass that carries only a message, with no cause.
 */
package app.resources2

class GenieException(message: String) : Exception(message)
