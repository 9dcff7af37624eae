/*
 * Supplies a new default Gson on each call, used as a lazy initializer.
 */
package app.glue

import com.google.gson.Gson

internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
