/*
 * Single-method supplier whose onRequest may throw any Exception, declared with @Throws for Java
 * callers.
 */
package app.support

fun interface ThrowingSupplier {
    @Throws(Exception::class)
    fun onRequest(): Any?
}
