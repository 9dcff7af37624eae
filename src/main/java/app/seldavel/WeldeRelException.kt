/*
 * Exception type that carries only a message and no cause.
 */
package app.seldavel

class WeldeRelException(message: String) : Exception(message)
