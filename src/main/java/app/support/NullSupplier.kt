/*
 * Injectable ThrowingSupplier whose onRequest always returns null without throwing.
 */
package app.support

import javax.inject.Inject

class NullSupplier @Inject constructor(): ThrowingSupplier {
    override fun onRequest(): Any? {
        return null
    }

}
